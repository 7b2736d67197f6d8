package com.welvetia.ihabit.data;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.repository.impl.HabitRepositoryImpl;
import com.welvetia.ihabit.data.repository.impl.HabitStatusRepositoryImpl;
import com.welvetia.ihabit.data.repository.impl.NoteRepositoryImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/** Habits and day marks written as the app's screens write them. */
public final class TestData {

    private TestData() {
    }

    /** Saves a habit that runs on every weekday but the given Calendar weekdays. */
    public static HabitViewModel habit(String id, int sortIndex, Integer... daysOff) {
        List<Integer> off = List.of(daysOff);
        HabitViewModel habit = HabitViewModel.builder().id(id).title(id).iconColor("#08AAAA")
                .sunday(off.contains(Calendar.SUNDAY) ? 0 : 1).monday(off.contains(Calendar.MONDAY) ? 0 : 1)
                .tuesday(off.contains(Calendar.TUESDAY) ? 0 : 1).wednesday(off.contains(Calendar.WEDNESDAY) ? 0 : 1)
                .thursday(off.contains(Calendar.THURSDAY) ? 0 : 1).friday(off.contains(Calendar.FRIDAY) ? 0 : 1)
                .saturday(off.contains(Calendar.SATURDAY) ? 0 : 1).sortIndex(sortIndex).priorityType("Medium").priorityOrder(2).build();
        return new HabitRepositoryImpl().createUpdateHabit(habit).blockingGet();
    }

    /** Marks the day as the board does (MainActivity.onChooseStatus). */
    public static void mark(HabitViewModel habit, Calendar day, HabitStatusType type) {
        new HabitStatusRepositoryImpl().createUpdateHabitStatus(HabitStatusViewModel.builder()
                .id(UUID.randomUUID().toString()).status(type.name()).habit(habit)
                .dayOfMonth(day.get(Calendar.DAY_OF_MONTH)).month(day.get(Calendar.MONTH))
                .weekOfMonth(day.get(Calendar.WEEK_OF_MONTH)).year(day.get(Calendar.YEAR))
                .timestamp(day.getTime()).build()).blockingGet();
    }

    /** Writes a note on the day as the calendar tab does. */
    public static void note(HabitViewModel habit, Calendar day, String text) {
        new NoteRepositoryImpl().createUpdateNotes(NotesViewModel.builder().id(UUID.randomUUID().toString())
                .habit(habit).note(text).month(day.get(Calendar.MONTH)).dateOfMonth(day.get(Calendar.DAY_OF_MONTH))
                .year(day.get(Calendar.YEAR)).date(day.getTime()).build()).blockingGet();
    }

    /** Noon of that day. */
    public static Calendar date(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth, 12, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Gives the habit a reminder at that time, under its unique number, as the create screen saves it. */
    public static HabitViewModel remind(HabitViewModel habit, int uniqueNumber, Date time) {
        habit.setUniqueNumber(uniqueNumber);
        habit.setReminder(time);
        return new HabitRepositoryImpl().createUpdateHabit(habit).blockingGet();
    }

    /** The alarm set for the habit's reminder (keyed by its unique number), or null when there is none. */
    public static ScheduledAlarm alarmOf(HabitViewModel habit) {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getScheduledAlarms().stream()
                .filter(alarm -> shadowOf(alarm.operation).getRequestCode() == habit.getUniqueNumber())
                .findFirst().orElse(null);
    }
}
