/*
 * Tests the statistics in HabitStatusRepositoryImpl over week, month and year ranges taken from
 * DateTimeUtil. The checks cover per-day and per-month counts of done, skip, fail and none, the
 * override-none values tied to a habit's days off, the longest streak and the streak percentage
 * within a range, and per-habit completion rates. Archived habits are left out of the all-habit
 * statistics.
 */
package com.welvetia.ihabit.data.repository.impl;

import static com.welvetia.ihabit.data.TestData.date;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.mark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.model.viewmodel.DailyStatViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitCompletionViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.StatViewModel;
import com.welvetia.ihabit.data.model.viewmodel.YearlyStatViewModel;
import com.welvetia.ihabit.util.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HabitStatusRepositoryImplTest {

    private final HabitStatusRepositoryImpl repository = new HabitStatusRepositoryImpl();

    /**
     * Maps each stat to one number through the given getter and keeps the day or month order, so
     * the lists are compared position by position.
     */
    private static List<Integer> counts(List<? extends StatViewModel> stats, ToIntFunction<StatViewModel> count) {
        return stats.stream().map(count::applyAsInt).collect(Collectors.toList());
    }

    @Test
    public void weekMonthAndYearStatsCountTheHabitsDaysAndLeaveOutArchivedHabits() {
        // h is off on Sundays, g runs every day, and the archived x is marked on 11 March only to
        // show that it is left out.
        HabitViewModel h = habit("h", 2, Calendar.SUNDAY);
        HabitViewModel g = habit("g", 1);
        HabitViewModel archived = habit("x", 0);
        archived.setArchive(true);
        new HabitRepositoryImpl().createUpdateHabit(archived).blockingGet();
        for (int day : new int[]{11, 12, 17, 20}) { // 17 March 2024 is a Sunday, h's day off
            mark(h, date(2024, Calendar.MARCH, day), HabitStatusType.DONE);
        }
        mark(h, date(2024, Calendar.MARCH, 13), HabitStatusType.SKIP);
        mark(h, date(2024, Calendar.MARCH, 14), HabitStatusType.FAIL);
        mark(h, date(2024, Calendar.FEBRUARY, 28), HabitStatusType.DONE);
        mark(g, date(2024, Calendar.MARCH, 11), HabitStatusType.DONE);
        mark(archived, date(2024, Calendar.MARCH, 11), HabitStatusType.DONE);

        // Week: Monday 11 to Sunday 17 March.
        Pair<Date, Date> week = DateTimeUtil.getWeekStartDateAndEndDate(date(2024, Calendar.MARCH, 13));
        // One entry per day of h's week, from Monday to Sunday.
        List<DailyStatViewModel> days = repository.getTotalHabitStatusByHabitAndBetweenDate("h", week.first, week.second, ToggleType.WEEK).blockingGet();
        // The DONE on Sunday the 17th counts as 0 because Sunday is h's day off.
        assertEquals(List.of(1, 1, 0, 0, 0, 0, 0), counts(days, StatViewModel::getDoneCount));
        assertEquals(List.of(0, 0, 1, 1, 0, 0, 0), counts(days, s -> s.getSkipCount() + s.getFailCount()));
        // 15 and 16 are the days h runs but has no mark, and the Sunday gets 0 even though it is
        // marked.
        assertEquals(List.of(0, 0, 0, 0, 1, 1, 0), counts(days, StatViewModel::getOverrideNoneCount));
        // 11 DONE, 12 DONE and 13 SKIP give 3 before the FAIL on the 14th.
        assertEquals(3, (int) repository.getLongestStreakByHabitAndBetweenDate("h", week.first, week.second).blockingGet());
        // 50 is 3 of the 6 days h runs in that week.
        assertEquals(50.0, repository.getStreakPercentageByHabitAndBetweenDate("h", week.first, week.second).blockingGet(), 0.001);

        // Month, every habit not archived: 11 March has h's and g's DONE.
        Pair<Date, Date> month = DateTimeUtil.getMonthStartDateAndEndDate(date(2024, Calendar.MARCH, 13));
        List<DailyStatViewModel> march = repository.getTotalHabitStatusBetweenDate(month.first, month.second, ToggleType.MONTH).blockingGet();
        assertEquals(31, march.size());
        // Index 10 is 11 March, where h and g are DONE; the archived x is not counted, so the
        // value is 2, not 3.
        assertEquals(2, march.get(10).getDoneCount());
        // The four are h's DONE marks on the 11th, 12th and 20th plus g's on the 11th; the Sunday
        // mark and the February mark are not counted.
        assertEquals(4, march.stream().mapToInt(StatViewModel::getDoneCount).sum());
        assertTrue(march.get(0).isOverrideNoneCount()); // h has a day off
        List<HabitCompletionViewModel> completion = repository.getHabitCompletionBetweenDate(month.first, month.second).blockingGet();
        // Only the two habits not archived get a completion entry.
        assertEquals(List.of("h", "g"), completion.stream().map(c -> c.getHabitViewModel().getId()).collect(Collectors.toList()));
        // The numerator is h's four March DONE marks on the 11th, 12th, 17th and 20th.
        assertEquals(4 * 100.0 / 26, completion.get(0).getCompletionRate(), 0.001); // 26 days that are not Sundays
        assertEquals(List.of("h", "g"), repository.getHabitWithLongestStreakPercentageBetweenDate(month.first, month.second)
                .blockingGet().keySet().stream().map(HabitViewModel::getId).collect(Collectors.toList()));

        // Year, per month.
        List<YearlyStatViewModel> year = repository.getTotalHabitStatusByHabitAndYear("h", 2024, ToggleType.YEAR).blockingGet();
        // One entry per month, indexed by the zero-based Calendar month constants.
        assertEquals(12, year.size());
        // Worked through: January has none, February has the 28th, March has the 11th, 12th and
        // 20th without the Sunday, and April has none.
        assertEquals(List.of(0, 1, 3, 0), counts(year.subList(0, 4), StatViewModel::getDoneCount));
        assertEquals(31 - 5, year.get(Calendar.MARCH).getNoneCount());
    }

    @Test
    public void statsOfAllHabitsKeepTheirNoneCountWhenEveryHabitHasEveryDay() {
        // Both habits run every day, so no day off exists in any range.
        HabitViewModel h = habit("h", 0);
        mark(h, date(2024, Calendar.MARCH, 11), HabitStatusType.DONE);
        mark(habit("g", 1), date(2024, Calendar.MARCH, 12), HabitStatusType.SKIP);

        Pair<Date, Date> week = DateTimeUtil.getWeekStartDateAndEndDate(date(2024, Calendar.MARCH, 13));
        List<DailyStatViewModel> days = repository.getTotalHabitStatusBetweenDate(week.first, week.second, ToggleType.WEEK).blockingGet();
        // Worked through: Monday has h DONE and g unmarked, which gives 1; Tuesday has g SKIP and
        // h unmarked, which gives 1; every later day has both habits unmarked, which gives 2.
        assertEquals(List.of(1, 1, 2, 2, 2, 2, 2), counts(days, StatViewModel::getNoneCount));
        assertFalse(days.stream().anyMatch(StatViewModel::isOverrideNoneCount));
        List<YearlyStatViewModel> year = repository.getTotalHabitStatusByYear(2024, ToggleType.YEAR).blockingGet();
        // Two habits over 31 March days make 62 habit-days, less the two marked ones.
        assertEquals(2 * 31 - 2, year.get(Calendar.MARCH).getNoneCount());
        assertFalse(year.stream().anyMatch(StatViewModel::isOverrideNoneCount));
    }
}
