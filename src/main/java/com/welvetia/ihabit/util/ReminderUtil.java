package com.welvetia.ihabit.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.AlarmManagerCompat;

import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;

import java.util.Calendar;

/**
 * Daily reminder alarms. Each habit has one alarm, keyed by its uniqueNumber, that fires at the
 * reminder's hour and minute and carries a snapshot of the habit to ReminderReceiver, which sets
 * the next day's alarm.
 */
public final class ReminderUtil {

    public static final String ACTION_HABIT_REMINDER = "com.welvetia.ihabit.util.ReminderUtil.ACTION_HABIT_REMINDER";
    public static final String EXTRA_BUNDLE_HABIT_VIEW_MODEL = "com.welvetia.ihabit.util.ReminderUtil.EXTRA_BUNDLE_HABIT_VIEW_MODEL";
    public static final String EXTRA_HABIT_VIEW_MODEL = "com.welvetia.ihabit.util.ReminderUtil.EXTRA_HABIT_VIEW_MODEL";

    private ReminderUtil() {
    }

    /**
     * The action and the app's package reach ReminderReceiver through its manifest filter. The
     * habit rides in a nested Bundle, where ReminderReceiver looks for it.
     */
    public static Intent createReminderIntent(Context context, HabitViewModel habit) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_HABIT_VIEW_MODEL, habit);
        return new Intent(ACTION_HABIT_REMINDER)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_BUNDLE_HABIT_VIEW_MODEL, bundle);
    }

    public static void cancelReminder(Context context, int requestCode, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            getAlarmManager(context).cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    /** Sets the alarm for today's reminder time if it is still ahead, else for tomorrow's. */
    public static void setReminderConditionally(Context context, HabitViewModel habit) {
        Calendar time = reminderTimeToday(habit);
        if (!time.after(Calendar.getInstance())) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        setReminder(context, habit, time);
    }

    /** Called when a reminder fires: the next one is tomorrow at the reminder time. */
    public static void setNextDayReminder(Context context, HabitViewModel habit) {
        Calendar time = reminderTimeToday(habit);
        time.add(Calendar.DAY_OF_MONTH, 1);
        setReminder(context, habit, time);
    }

    private static Calendar reminderTimeToday(HabitViewModel habit) {
        Calendar reminder = Calendar.getInstance();
        reminder.setTime(habit.getReminder());
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, reminder.get(Calendar.HOUR_OF_DAY));
        time.set(Calendar.MINUTE, reminder.get(Calendar.MINUTE));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    /**
     * An exact alarm where the app may set one, else an inexact one; FLAG_UPDATE_CURRENT puts the
     * latest habit snapshot into the habit's alarm.
     */
    private static void setReminder(Context context, HabitViewModel habit, Calendar time) {
        AlarmManager alarmManager = getAlarmManager(context);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, habit.getUniqueNumber(),
                createReminderIntent(context, habit), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
        } else {
            AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
        }
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
