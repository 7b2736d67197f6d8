/*
 * Date helpers spanning java.util Calendar and Date, java.time LocalDate and Joda LocalDate.
 * Conversions go through toLocalDate and toDate in the system default zone. The Calendar-based
 * methods use Calendar.getInstance, which takes the default zone and locale. Range helpers share
 * range(), so every range ends at 23:59:59.999 of its last day. Weekday lists use Calendar
 * constants, so getEnabledDayOfWeek's output compares directly with dayOfWeek.
 */
package com.welvetia.ihabit.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Pair;

import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers in the device's time zone and locale. Weekdays are Calendar.SUNDAY to
 * Calendar.SATURDAY and months zero-based Calendar.MONTH values.
 */
public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    public static String formatDate(String pattern, long millis) {
        // A new SimpleDateFormat on each call, because instances are not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The time of day in the device's 12- or 24-hour form.
     */
    public static CharSequence formatHourMin(Context context, Calendar calendar) {
        return DateFormat.getTimeFormat(context).format(calendar.getTime());
    }

    /**
     * The seven dates of that week of the date's month, from the locale's first day of the week,
     * at the date's time of day.
     */
    public static List<Date> getDatesWithinWeek(Date date, int weekOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Week 1 is the week that holds the 1st, so its first day can fall before the 1st, and the
        // seven dates can reach into a neighbouring month.
        calendar.set(Calendar.WEEK_OF_MONTH, weekOfMonth);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        List<Date> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(calendar.getTime());
            // Adding to DAY_OF_MONTH rolls over into the next month or year as needed.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    public static boolean isDayOfWeekEnabledInHabit(Date date, HabitViewModel habitViewModel) {
        // Example: a habit with only Monday enabled gives [2], so a Monday date (Calendar.MONDAY,
        // 2) matches.
        return getEnabledDayOfWeek(habitViewModel).contains(dayOfWeek(date));
    }

    /**
     * The weekdays whose value on the habit is above zero, Sunday first.
     */
    public static List<Integer> getEnabledDayOfWeek(HabitViewModel habit) {
        int[] days = {habit.getSunday(), habit.getMonday(), habit.getTuesday(), habit.getWednesday(),
                habit.getThursday(), habit.getFriday(), habit.getSaturday()};
        List<Integer> enabled = new ArrayList<>();
        for (int i = 0; i < days.length; i++) {
            if (days[i] > 0) {
                // i runs 0 to 6 from Sunday, so Sunday becomes 1 and Saturday 7; with only Monday
                // and Friday above zero the result is [2, 6].
                enabled.add(Calendar.SUNDAY + i);
            }
        }
        return enabled;
    }

    /**
     * Every day from the start's day to the end's day, both included, each at 00:00.
     */
    public static List<Date> getDatesBetween(Date start, Date end) {
        List<Date> dates = new ArrayList<>();
        // The time of day is dropped by toLocalDate; an end day before the start day gives an
        // empty list.
        for (LocalDate day : getDatesBetweenTwoDates(toLocalDate(start), toLocalDate(end), true)) {
            dates.add(toDate(day));
        }
        return dates;
    }

    public static List<LocalDate> getDatesBetweenTwoDates(LocalDate start, LocalDate end, boolean inclusive) {
        List<LocalDate> dates = new ArrayList<>();
        // && binds tighter than ||. Example: from day 1 to day 3, exclusive gives days 1 and 2,
        // inclusive adds day 3. Equal start and end give one day only when inclusive is true.
        for (LocalDate day = start; day.isBefore(end) || inclusive && day.equals(end); day = day.plusDays(1)) {
            dates.add(day);
        }
        return dates;
    }

    public static List<org.joda.time.LocalDate> filterDatesByDayOfWeek(List<Date> dates, List<Integer> daysOfWeek) {
        List<org.joda.time.LocalDate> filtered = new ArrayList<>();
        for (Date date : dates) {
            if (daysOfWeek.contains(dayOfWeek(date))) {
                // Joda builds the day from the Date's field values in the default zone.
                filtered.add(org.joda.time.LocalDate.fromDateFields(date));
            }
        }
        return filtered;
    }

    public static List<Pair<HabitStatusType, List<org.joda.time.LocalDate>>> getDatesFromHabitStatusesByStatusTypeAndDayOfWeek(
            List<HabitStatusViewModel> statuses, HabitStatusType[] statusTypes, List<Integer> daysOfWeek) {
        // A null habit means the statuses of every habit count.
        return getDatesFromHabitStatusesByHabitAndStatusTypeAndDayOfWeek(statuses, statusTypes, daysOfWeek, null);
    }

    /**
     * For each type in order, the days of the statuses of that type that fall on the given
     * weekdays; only the given habit's statuses unless it is null.
     */
    public static List<Pair<HabitStatusType, List<org.joda.time.LocalDate>>> getDatesFromHabitStatusesByHabitAndStatusTypeAndDayOfWeek(
            List<HabitStatusViewModel> statuses, HabitStatusType[] statusTypes, List<Integer> daysOfWeek, HabitViewModel habit) {
        List<Pair<HabitStatusType, List<org.joda.time.LocalDate>>> pairs = new ArrayList<>();
        for (HabitStatusType type : statusTypes) {
            List<Date> dates = new ArrayList<>();
            for (HabitStatusViewModel status : statuses) {
                // Types are matched by their toString text, and the pairs keep the order of
                // statusTypes; a type with no match gets an empty list.
                if (type.toString().equals(status.getStatus())
                        && (habit == null || habit.getId().equals(status.getHabit().getId()))) {
                    dates.add(status.getTimestamp());
                }
            }
            pairs.add(new Pair<>(type, filterDatesByDayOfWeek(dates, daysOfWeek)));
        }
        return pairs;
    }

    /**
     * Monday 00:00 to Sunday 23:59:59.999 of the calendar's week.
     */
    public static Pair<Date, Date> getWeekStartDateAndEndDate(Calendar calendar) {
        // previousOrSame gives the Monday on or before the day, so a Sunday maps to six days
        // earlier; weeks here start Monday whatever the locale.
        LocalDate monday = toLocalDate(calendar.getTime()).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return range(monday, monday.plusDays(6));
    }

    public static Pair<Date, Date> getMonthStartDateAndEndDate(Calendar calendar) {
        LocalDate day = toLocalDate(calendar.getTime());
        // lengthOfMonth gives the last day, for example the 29th for February in a leap year.
        return range(day.withDayOfMonth(1), day.withDayOfMonth(day.lengthOfMonth()));
    }

    public static Pair<Date, Date> getYearStartDateAndEndDate(Calendar calendar) {
        LocalDate day = toLocalDate(calendar.getTime());
        // lengthOfYear is 365, or 366 in a leap year.
        return range(day.withDayOfYear(1), day.withDayOfYear(day.lengthOfYear()));
    }

    /**
     * Every date of that month in the date's year, from the 1st, at the date's time of day.
     */
    public static List<Date> getDatesWithinMonth(Date date, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day is set to 1 before the month. Example: a date on the 31st with month
        // Calendar.APRIL would otherwise resolve to 1 May, and the loop would return an empty
        // list.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        List<Date> dates = new ArrayList<>();
        // Stops once adding a day reaches the next month, so there is one date for each day of the
        // month.
        while (calendar.get(Calendar.MONTH) == month) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    public static int[] getMonths() {
        // The zero-based Calendar values 0 to 11, January first.
        return new int[]{Calendar.JANUARY, Calendar.FEBRUARY, Calendar.MARCH, Calendar.APRIL, Calendar.MAY,
                Calendar.JUNE, Calendar.JULY, Calendar.AUGUST, Calendar.SEPTEMBER, Calendar.OCTOBER,
                Calendar.NOVEMBER, Calendar.DECEMBER};
    }

    /**
     * The date's day at 00:00:00.000.
     */
    public static Calendar setStartTime(Date date) {
        return timeOfDay(date, 0, 0, 0, 0);
    }

    /**
     * The date's day at 23:59:59.999.
     */
    public static Calendar setEndTime(Date date) {
        return timeOfDay(date, 23, 59, 59, 999);
    }

    private static Calendar timeOfDay(Date date, int hour, int minute, int second, int millisecond) {
        // Uses the default zone; the fields set here are resolved when getTime is called.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar;
    }

    private static Pair<Date, Date> range(LocalDate first, LocalDate last) {
        // The start is the first day at 00:00 and the end the last day at 23:59:59.999, both in
        // the default zone.
        return new Pair<>(toDate(first), setEndTime(toDate(last)).getTime());
    }

    private static int dayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static LocalDate toLocalDate(Date date) {
        // Converts in the system default zone, so the same instant can give different days on
        // devices in different zones.
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static Date toDate(LocalDate day) {
        // atStartOfDay returns the first valid time of the day, even on a day when a clock change
        // skips midnight.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
