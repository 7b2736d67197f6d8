/*
 * Handles the reminder alarm broadcast. It reads the habit from the intent and schedules the next
 * day's alarm. It posts a notification only when reminders are enabled, the current hour equals
 * the reminder's hour, and the habit is flagged for today. Dagger injects preferencesHelper during
 * super.onReceive, so that call has to come before any use of the field.
 */
package com.welvetia.ihabit.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.notification.Notification;
import com.welvetia.ihabit.util.NumberUtil;
import com.welvetia.ihabit.util.ReminderUtil;

import dagger.android.DaggerBroadcastReceiver;

import java.util.Objects;

import java.util.Calendar;

import javax.inject.Inject;

public class ReminderReceiver extends DaggerBroadcastReceiver {
    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Other actions are ignored, and Objects.equals accepts a null action.
        if (Objects.equals(intent.getAction(), ReminderUtil.ACTION_HABIT_REMINDER)) {
            createReminderNotification(context, intent);
        }
    }

    private void createReminderNotification(Context context, Intent intent) {
        // The intent must carry this bundle and the HabitViewModel inside it, because neither is
        // checked before use.
        Bundle bundle = intent.getBundleExtra(ReminderUtil.EXTRA_BUNDLE_HABIT_VIEW_MODEL);
        HabitViewModel habitViewModel = bundle.getParcelable(ReminderUtil.EXTRA_HABIT_VIEW_MODEL);

        if (habitViewModel.getReminder() != null) {
            // Rescheduling comes before the preference, hour and day checks, so the daily alarm
            // chain continues even when this run posts nothing.
            ReminderUtil.setNextDayReminder(context, habitViewModel);
        }

        boolean prefReminderOn = preferencesHelper.getPrefReminders(context);
        if (!prefReminderOn) return;

        Calendar reminder = Calendar.getInstance();
        reminder.setTime(habitViewModel.getReminder());

        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(System.currentTimeMillis());

        // Only the hour is compared. For example, an 08:30 reminder delivered at 09:05 compares 9
        // with 8 and posts nothing.
        if (currentTime.get(Calendar.HOUR_OF_DAY) != reminder.get(Calendar.HOUR_OF_DAY)) return;

        // Only notify when the habit is scheduled for today
        switch (currentTime.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                // Each day flag is an int where 1 means the habit is scheduled, and any other
                // value skips the notification.
                if (habitViewModel.getSunday() != 1) return;
                break;
            case Calendar.MONDAY:
                if (habitViewModel.getMonday() != 1) return;
                break;
            case Calendar.TUESDAY:
                if (habitViewModel.getTuesday() != 1) return;
                break;
            case Calendar.WEDNESDAY:
                if (habitViewModel.getWednesday() != 1) return;
                break;
            case Calendar.THURSDAY:
                if (habitViewModel.getThursday() != 1) return;
                break;
            case Calendar.FRIDAY:
                if (habitViewModel.getFriday() != 1) return;
                break;
            case Calendar.SATURDAY:
                if (habitViewModel.getSaturday() != 1) return;
                break;
            default:
                return;
        }

        Notification notification = new Notification(context);
        // Each reminder gets a newly generated id so that it does not replace earlier child
        // notifications.
        notification.createGroupNotification(preferencesHelper, habitViewModel.getTitle(), NumberUtil.generateRandomUniqueNumber());
    }
}
