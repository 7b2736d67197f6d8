/*
 * Simulates reminder alarms going off and checks what the receiver does. For two habits with
 * reminders, the intent that ReminderUtil builds for each alarm is broadcast. The posted
 * notifications are then inspected, along with the alarm each habit has afterwards.
 */
package com.welvetia.ihabit.receiver;

import static com.welvetia.ihabit.data.TestData.alarmOf;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.remind;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.ui.main.MainActivity;
import com.welvetia.ihabit.util.ReminderUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {
    @Rule
    public final Screens screens = new Screens();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the day of the year in the default time zone; the expected and actual values both use
     * it.
     */
    private static int dayOfYear(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        return day.get(Calendar.DAY_OF_YEAR);
    }

    @Test
    public void theReminderAlarmNotifiesHabitsDueTodayAndSetsTomorrowsAlarmForEach() {
        HabitViewModel read = remind(habit("Read", 1), 31, new Date());
        // Run is given the current day of the week as its extra argument to TestData.habit.
        HabitViewModel run = remind(habit("Run", 2, Calendar.getInstance().get(Calendar.DAY_OF_WEEK)), 32, new Date());

        // What each habit's alarm delivers when it goes off.
        for (HabitViewModel habit : List.of(read, run)) {
            context.sendBroadcast(ReminderUtil.createReminderIntent(context, habit));
        }
        // Lets the receivers' queued work finish before anything is asserted.
        Screens.settle();

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Two notifications are expected and both are titled "Read"; none is titled "Run".
        assertEquals(List.of("Read", "Read"), posted.stream().map(notification -> shadowOf(notification).getContentTitle().toString())
                .collect(Collectors.toList()));
        // Tapping the first notification opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        for (HabitViewModel habit : List.of(read, run)) {
            // After firing, each habit's alarm is set for tomorrow: now plus 24 hours, compared by
            // day of the year. Both sides go through the same calendar, so the change of year from
            // 31 December to 1 January matches as well.
            assertEquals(dayOfYear(System.currentTimeMillis() + 24 * 60 * 60 * 1000L), dayOfYear(alarmOf(habit).getTriggerAtMs()));
        }
    }
}
