/*
 * Schedules habit reminders through ReminderUtil against Robolectric's alarm manager and reads the
 * alarms back. The habit helper sets the reminder a number of hours from now. alarmOf finds a
 * habit's alarm through TestData and checks the intent it carries: its action and the habit
 * parcelled inside a bundle. The first test allows exact alarms and checks timing, setting a
 * reminder again, and cancelling; the second disallows them and checks the next day's reminder.
 */
package com.welvetia.ihabit.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.welvetia.ihabit.data.TestData;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderUtilTest {

    /**
     * One day in milliseconds, 86,400,000, as a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the application's own alarm service, from which the scheduled alarms are
     * listed.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    private static HabitViewModel habit(int uniqueNumber, int hoursFromNow) {
        Calendar reminder = Calendar.getInstance();
        reminder.add(Calendar.HOUR_OF_DAY, hoursFromNow);
        return HabitViewModel.builder().id("h" + uniqueNumber).title("Habit " + uniqueNumber)
                .uniqueNumber(uniqueNumber).reminder(reminder.getTime()).build();
    }

    /** The habit's alarm: keyed by its uniqueNumber, carrying it as ReminderReceiver reads it. */
    private static ScheduledAlarm alarmOf(HabitViewModel habit) {
        ScheduledAlarm alarm = TestData.alarmOf(habit);
        assertNotNull("no alarm for habit " + habit.getUniqueNumber(), alarm);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.welvetia.ihabit.util.ReminderUtil.ACTION_HABIT_REMINDER", intent.getAction());
        HabitViewModel carried = intent.getBundleExtra("com.welvetia.ihabit.util.ReminderUtil.EXTRA_BUNDLE_HABIT_VIEW_MODEL")
                .getParcelable("com.welvetia.ihabit.util.ReminderUtil.EXTRA_HABIT_VIEW_MODEL");
        assertEquals(habit.getTitle(), carried.getTitle());
        return alarm;
    }

    /**
     * Only the hour and minute are compared, with seconds zero, because the trigger may fall on
     * another day; a reminder at 10:15:42 passes with a trigger at 10:15:00 the next day.
     */
    private static void assertAtReminderTime(HabitViewModel habit, long triggerAtMs) {
        Calendar reminder = Calendar.getInstance();
        reminder.setTime(habit.getReminder());
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(triggerAtMs);
        assertEquals(reminder.get(Calendar.HOUR_OF_DAY), trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(reminder.get(Calendar.MINUTE), trigger.get(Calendar.MINUTE));
        assertEquals(0, trigger.get(Calendar.SECOND));
    }

    @Test
    public void eachHabitsAlarmGoesOffAtItsNextReminderTimeAndIsCancelledByItsUniqueNumber() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Later's time is still ahead today and earlier's passed two hours ago, so both next times
        // must fall within the coming day: now < trigger <= now + DAY.
        HabitViewModel later = habit(11, 2), earlier = habit(12, -2);
        long now = System.currentTimeMillis();
        ReminderUtil.setReminderConditionally(context, later);
        ReminderUtil.setReminderConditionally(context, earlier);
        ReminderUtil.setReminderConditionally(context, later); // set again on the next start: still one alarm

        assertEquals(2, alarms.getScheduledAlarms().size());
        for (HabitViewModel habit : List.of(later, earlier)) {
            ScheduledAlarm alarm = alarmOf(habit);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
            assertTrue(new Date(alarm.getTriggerAtMs()) + " is not the next reminder time",
                    alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + DAY);
            assertAtReminderTime(habit, alarm.getTriggerAtMs());
        }

        // The alarm is cancelled by the habit's unique number, together with an intent built anew
        // for the habit.
        ReminderUtil.cancelReminder(context, later.getUniqueNumber(), ReminderUtil.createReminderIntent(context, later));
        assertEquals(1, alarms.getScheduledAlarms().size());
        alarmOf(earlier);
    }

    @Test
    public void theReceiverSetsTomorrowsReminderAlsoWhereExactAlarmsAreNotAllowed() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // The reminder is at the current hour and minute, and setNextDayReminder must still place
        // it tomorrow.
        HabitViewModel habit = habit(13, 0);

        ReminderUtil.setNextDayReminder(context, habit);

        assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, alarmOf(habit).getWindowLengthMs());
        long trigger = alarmOf(habit).getTriggerAtMs();
        assertAtReminderTime(habit, trigger);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(trigger);
        // Day of year is read on both sides, so at a year's end both tomorrow and the trigger give
        // 1.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR));
    }
}
