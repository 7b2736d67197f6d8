/*
 * Posts a habit reminder as a child notification plus a group summary, so that several reminders
 * stack under one summary. Both notifications use the reminder channel, a tap intent that brings
 * MainActivity forward, auto-cancel and no sound. On Android O and later, the channel is created
 * first with the same silent settings and public lockscreen visibility, and it vibrates only if
 * the user's preference is set.
 */
package com.welvetia.ihabit.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.ui.main.MainActivity;

public class Notification {
    /**
     * Every call reuses this fixed id for the summary, so each new reminder updates one summary
     * instead of adding another. Child ids must differ from this value, or a child would replace
     * the summary.
     */
    private static final int GROUP_NOTIFICATION_ID = 1;
    /**
     * Both builders set this key, which ties the children to the summary.
     */
    private static final String GROUP_KEY_DOT_NOTIFICATION = "com.welvetia.ihabit.notification.GROUP_KEY_DOT_NOTIFICATION";

    private final Context context;

    public Notification(Context context) {
        this.context = context;
    }

    public void createGroupNotification(PreferencesHelper preferencesHelper, String habitTitle, int notificationId) {
        boolean prefRemindersVibrate = preferencesHelper.getPrefRemindersVibrate(context);

        final NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);

        Intent contentIntent = new Intent(context, MainActivity.class);
        // SINGLE_TOP together with CLEAR_TOP reuses an existing MainActivity and removes the
        // activities above it, instead of stacking a new copy.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23, and apps targeting Android 12 or later must state
        // mutability. Older versions use UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 0, contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Create Group Notification
        NotificationCompat.Builder groupNotification =
                new NotificationCompat.Builder(context, NotificationChannelUnit.ChannelId.HABIT_REMINDER_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setContentTitle(habitTitle)
                        .setSound(null)
                        .setGroupSummary(true)
                        .setGroup(GROUP_KEY_DOT_NOTIFICATION)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        // Create Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = NotificationChannelUnit.ChannelName.HABIT_REMINDER_CHANNEL_NAME;
            String description = NotificationChannelUnit.ChannelDescription.HABIT_REMINDER_CHANNEL_DESCRIPTION;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel that already exists is allowed, but Android then updates only its
            // name and description, not its sound or vibration.
            NotificationChannel channel = new NotificationChannel(NotificationChannelUnit.ChannelId.HABIT_REMINDER_CHANNEL_ID, channelName, importance);
            channel.setShowBadge(true);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
            channel.setDescription(description);

            if (prefRemindersVibrate) {
                channel.setVibrationPattern(new long[]{200L, 200L, 200L});
            }

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Create Child Notification
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, NotificationChannelUnit.ChannelId.HABIT_REMINDER_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setContentTitle(habitTitle)
                        .setSound(null)
                        .setAutoCancel(true)
                        .setGroup(GROUP_KEY_DOT_NOTIFICATION)
                        .setContentIntent(pendingIntent);

        // Before O, vibration comes from this builder call rather than from the channel. The array
        // alternates wait and vibrate durations in milliseconds, here 200 ms each.
        if (prefRemindersVibrate) {
            notificationBuilder.setVibrate(new long[]{200L, 200L, 200L});
        }

        // If getSystemService returned null, nothing is posted.
        if (notificationManager != null) {
            // The caller-supplied id keeps each reminder's child separate, while the summary id
            // stays the same.
            notificationManager.notify(notificationId, notificationBuilder.build());
            notificationManager.notify(GROUP_NOTIFICATION_ID, groupNotification.build());
        }
    }
}
