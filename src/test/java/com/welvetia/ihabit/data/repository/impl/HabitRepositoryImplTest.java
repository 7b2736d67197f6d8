/*
 * Exercises HabitRepositoryImpl against the Robolectric app database, with habits and day marks
 * written through TestData the same way the screens write them. The tests cover board order,
 * archiving, deleting a habit together with its statuses and notes, renumbering and reordering,
 * errors for a missing id or an unknown habit, the weekly board, streaks and totals that respect a
 * habit's days off, and the timeline grouped by month. Each repository call returns an Rx source,
 * which is consumed with blockingGet, blockingAwait or test().
 */
package com.welvetia.ihabit.data.repository.impl;

import static com.welvetia.ihabit.data.TestData.date;
import static com.welvetia.ihabit.data.TestData.daysAgo;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.mark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.exception.EntityIdNotFoundException;
import com.welvetia.ihabit.data.exception.HabitNotFoundException;
import com.welvetia.ihabit.data.model.viewmodel.AbstractHabitContainerRecyclerView;
import com.welvetia.ihabit.data.model.viewmodel.HabitRecyclerViewItem;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.model.viewmodel.TimelineRecyclerViewHeader;
import com.welvetia.ihabit.data.model.viewmodel.TimelineRecyclerViewItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HabitRepositoryImplTest {

    private final HabitRepositoryImpl repository = new HabitRepositoryImpl();

    /**
     * The stream keeps the repository's order, so the assertions check ordering and not just
     * membership.
     */
    private static List<String> ids(List<HabitViewModel> habits) {
        return habits.stream().map(HabitViewModel::getId).collect(Collectors.toList());
    }

    @Test
    public void habitsAreSavedInBoardOrderArchivedDeletedWithTheirRecordsAndRenumbered() {
        // The database starts empty, so no habit exists before the loop.
        assertFalse(repository.hasHabitCreated().blockingGet());
        // Each new habit gets one more than the current maximum, so a, b and c end up with
        // increasing sort indexes.
        for (String id : List.of("a", "b", "c")) {
            // As CreateHabitActivity numbers a new habit.
            habit(id, repository.getMaxSortIndex().blockingGet() + 1);
        }
        // findAll lists the highest sortIndex first, which puts the newest habit at the top.
        assertEquals(List.of("c", "b", "a"), ids(repository.findAll().blockingGet()));

        HabitViewModel b = repository.getHabitById("b").blockingGet();
        // Archiving is a flag set on the fetched view model and saved back through
        // createUpdateHabit.
        b.setArchive(true);
        repository.createUpdateHabit(b).blockingGet();
        assertEquals(List.of("c", "a"), ids(repository.findAllUnarchive().blockingGet()));
        assertEquals(List.of("b"), ids(repository.findAllByArchive(true).blockingGet()));

        HabitViewModel a = repository.getHabitById("a").blockingGet();
        // Habit "a" gets a status and a note before it is deleted, so the checks after the delete
        // cover its dependent records as well.
        mark(a, daysAgo(1), HabitStatusType.DONE);
        new NoteRepositoryImpl().createUpdateNotes(NotesViewModel.builder().id("n").habit(a).note("x")
                .date(daysAgo(1).getTime()).build()).blockingGet();
        repository.deleteHabitById("a").blockingAwait();
        // Reading a deleted habit fails with HabitNotFoundException instead of returning an empty
        // result.
        repository.getHabitById("a").test().assertError(HabitNotFoundException.class);
        // A count of zero shows that the habit's statuses went with it.
        assertEquals(0, (int) repository.getTotalHabitCount("a").blockingGet());
        assertTrue(new NoteRepositoryImpl().getNotesByHabit("a").blockingGet().isEmpty());

        // findAll still includes the archived habit b; after the renumbering, c and b hold 1 and
        // 0, which closes the gap left by a.
        repository.updateHabitSortIndex().blockingAwait();
        List<HabitViewModel> renumbered = repository.findAll().blockingGet();
        assertEquals(List.of(1, 0), renumbered.stream().map(HabitViewModel::getSortIndex).collect(Collectors.toList()));

        // Reorder: the screen hands back the habits with their new indexes.
        renumbered.get(0).setSortIndex(0);
        renumbered.get(1).setSortIndex(1);
        // renumbered.get(0) is c, so c drops to 0 and b rises to 1; bulkUpdateHabit saves both,
        // and the descending list becomes b, c.
        repository.bulkUpdateHabit(renumbered).blockingGet();
        assertEquals(List.of("b", "c"), ids(repository.findAll().blockingGet()));
        assertTrue(repository.hasHabitCreated().blockingGet());
    }

    @Test
    public void aMissingIdOrAnUnknownHabitIsAnError() {
        // A view model with no id is refused before anything is written; an empty id string on
        // getHabitById is refused in the same way.
        repository.createUpdateHabit(new HabitViewModel()).test().assertError(EntityIdNotFoundException.class);
        repository.getHabitById("").test().assertError(EntityIdNotFoundException.class);
        // An unknown id arrives as an error signal from the Rx source, which test() observes
        // without throwing.
        repository.deleteHabitById("missing").test().assertError(HabitNotFoundException.class);
        repository.getCurrentStreakByHabit("missing").test().assertError(HabitNotFoundException.class);
        repository.getLongestStreakByHabit("missing").test().assertError(HabitNotFoundException.class);
    }

    @Test
    public void theBoardShowsTheWeeksStatusesOfHabitsNotArchived() {
        // run has sortIndex 2, read has 1 and old has 3, yet the board shows run then read,
        // because archived habits are left out whatever their index.
        HabitViewModel run = habit("run", 2);
        habit("read", 1);
        HabitViewModel old = habit("old", 3);
        old.setArchive(true);
        repository.createUpdateHabit(old).blockingGet();
        // The week of Wednesday 13 March 2024 runs from Sunday the 10th to Saturday the 16th (en-US).
        for (int day : new int[]{9, 10, 16, 17}) {
            // Days 9 and 17 fall just outside the week, and 10 and 16 are its first and last days.
            mark(run, date(2024, Calendar.MARCH, day), HabitStatusType.DONE);
        }

        // Only the statuses of the week that contains the 13th are attached to each board item.
        List<HabitRecyclerViewItem> board = repository.getHabitAndHabitStatusByDateFilter(date(2024, Calendar.MARCH, 13)).blockingGet();
        assertEquals(List.of("run", "read"), board.stream().map(item -> item.getHabitViewModel().getId()).collect(Collectors.toList()));
        assertEquals(List.of(10, 16), board.get(0).getHabitStatusViewModels().stream()
                .map(status -> status.getDayOfMonth()).sorted().collect(Collectors.toList()));
        // A habit with no marks still appears on the board, with an empty status list.
        assertTrue(board.get(1).getHabitStatusViewModels().isEmpty());
    }

    @Test
    public void streaksCountDoneAndSkipOverTheHabitsWeekdaysAndTotalsSkipOtherDays() {
        // The habit does not run on the weekday of two days ago, which is also the weekday of nine
        // days ago.
        int dayOff = daysAgo(2).get(Calendar.DAY_OF_WEEK);
        HabitViewModel habit = habit("h", 0, dayOff);
        // Days ago: 10 DONE, 9 DONE on the day off, 8 7 6 DONE, 5 FAIL, 4 DONE, 3 SKIP, 2 the day off, 1 DONE, today open.
        for (int days : new int[]{10, 9, 8, 7, 6, 4, 1}) {
            mark(habit, daysAgo(days), HabitStatusType.DONE);
        }
        mark(habit, daysAgo(5), HabitStatusType.FAIL);
        mark(habit, daysAgo(3), HabitStatusType.SKIP);

        // Worked through: today is open and ignored, 1 is DONE, 2 is skipped over as the day off,
        // 3 SKIP counts, 4 is DONE, and 5 FAIL stops the run, so the streak is 3.
        assertEquals(3, (int) repository.getCurrentStreakByHabit("h").blockingGet());
        // Worked through: 10, 8, 7 and 6 are DONE, with 9 passed over as the day off, which gives
        // 4 before the FAIL on 5.
        assertEquals(4, (int) repository.getLongestStreakByHabit("h").blockingGet());
        // The board item for today's week carries the same current streak as the direct query.
        assertEquals(3, repository.getHabitAndHabitStatusByDateFilter(daysAgo(0)).blockingGet().get(0).getStreak());
        // Seven DONE marks yield a total of 6, because the mark on the day off is not counted; 6 +
        // 1 + 1 gives the total of 8.
        assertEquals(List.of(6, 1, 1, 8), List.of(repository.getTotalDone("h").blockingGet(),
                repository.getTotalSkip("h").blockingGet(), repository.getTotalFail("h").blockingGet(),
                repository.getTotalHabitCount("h").blockingGet()));

        // A FAIL today ends the current streak.
        mark(habit, daysAgo(0), HabitStatusType.FAIL);
        // Once today holds a mark, it is part of the streak, so a FAIL today ends the streak at 0.
        assertEquals(0, (int) repository.getCurrentStreakByHabit("h").blockingGet());
    }

    @Test
    public void theTimelineGroupsStatusesByMonthNewestFirst() {
        HabitViewModel habit = habit("h", 0);
        mark(habit, date(2024, Calendar.FEBRUARY, 20), HabitStatusType.DONE);
        mark(habit, date(2024, Calendar.MARCH, 5), HabitStatusType.FAIL);
        mark(habit, date(2024, Calendar.MARCH, 20), HabitStatusType.SKIP);

        // View type 0 marks a month header and 1 marks a status item: the March header, two March
        // items, the February header, then one item.
        List<AbstractHabitContainerRecyclerView> records = repository.getRecordById("h").blockingGet();
        assertEquals(List.of(0, 1, 1, 0, 1), records.stream()
                .map(AbstractHabitContainerRecyclerView::getItemViewType).collect(Collectors.toList()));
        TimelineRecyclerViewHeader march = (TimelineRecyclerViewHeader) records.get(0);
        // The header holds its month as a YearMonth and the number of statuses under it.
        assertEquals(List.of(YearMonth.of(2024, 3), 2), List.of(march.getYearMonth(), march.getTotalCount()));
        assertEquals(YearMonth.of(2024, 2), ((TimelineRecyclerViewHeader) records.get(3)).getYearMonth());
        // The first item under March is the SKIP of the 20th, so items are also newest first
        // within a month.
        assertEquals("SKIP", ((TimelineRecyclerViewItem) records.get(1)).getHabitStatusViewModel().getStatus());
    }
}
