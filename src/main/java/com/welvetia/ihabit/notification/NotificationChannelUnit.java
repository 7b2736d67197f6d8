/*
 * Holds the constant name, description and id of the habit reminder channel, grouped in nested
 * interfaces.
 */
package com.welvetia.ihabit.notification;

public interface NotificationChannelUnit {
    interface ChannelName {
        String HABIT_REMINDER_CHANNEL_NAME = "Habit reminder";
    }

    interface ChannelDescription {
        String HABIT_REMINDER_CHANNEL_DESCRIPTION = "Time to check habit reminder";
    }

    interface ChannelId {
        String HABIT_REMINDER_CHANNEL_ID = "habit_channel_id";
    }
}
