/*
 * Robolectric checks of what MainActivity does when it starts and when its board is used. It sets
 * or cancels reminder alarms from the stored habits and asks for the notification and exact-alarm
 * permissions. It drops a habit lookup that is still running when the screen rotates, releases the
 * players of status sounds and shows some dialogs once only. Habits are stored with the TestData
 * helpers before each start. Dialog checks note how many dialogs were shown before an action and
 * read only the messages of those shown after it.
 */
package com.welvetia.ihabit.ui.main;

import static com.welvetia.ihabit.data.TestData.alarmOf;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.remind;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.repository.impl.HabitRepositoryImpl;
import com.welvetia.ihabit.ui.main.fragment.HomeFragmentTest;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.util.ReminderUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private final Context context = RuntimeEnvironment.getApplication();

    /** The messages of the dialogs shown since the given count of shown dialogs. */
    private static List<String> messagesSince(int shownBefore) {
        // ShadowDialog keeps every dialog shown during the test, so slicing from shownBefore
        // leaves only the newer ones, and dialogs with no message view are dropped by the null
        // filter. Example: with 3 dialogs before and 5 now, the messages of the 4th and 5th are
        // returned.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.subList(shownBefore, shown.size()).stream().map(dialog -> dialog.findViewById(android.R.id.message))
                .filter(Objects::nonNull).map(view -> ((TextView) view).getText().toString()).collect(Collectors.toList());
    }

    @Test
    public void eachStartSetsTheAlarmsOfRemindedHabitsAndCancelsThoseOfArchivedOrUnremindedOnes() {
        HabitViewModel run = remind(habit("Run", 1), 11, new Date());
        HabitViewModel read = remind(habit("Read", 2), 12, new Date());
        HabitViewModel cook = remind(habit("Cook", 3), 13, new Date());
        // Alarms are set for Read and Cook before the start but not for Run, so the start must set
        // Run's alarm and cancel the other two.
        ReminderUtil.setReminderConditionally(context, read);
        ReminderUtil.setReminderConditionally(context, cook);
        // Since their alarms were set, Read was archived and Cook's reminder cleared.
        read.setArchive(true);
        // The archive flag is written through the repository and waited on with blockingGet, so it
        // is stored before the main screen starts.
        new HabitRepositoryImpl().createUpdateHabit(read).blockingGet();
        remind(cook, 13, null);

        screens.startMain();

        assertNotNull(alarmOf(run));
        assertNull(alarmOf(read));
        assertNull(alarmOf(cook));
    }

    @Test
    public void theStartAsksForNotificationsAndExactAlarmsUntilToldNotTo() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        int shownBefore = ShadowDialog.getShownDialogs().size();
        MainActivity main = screens.startMain();

        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The user denies it in the system's permission screen.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.POST_NOTIFICATIONS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        // The denial arrives as the result of the permission activity, carrying the extras a
        // permission request returns, and the app answers with a toast that points to the app
        // settings.
        assertEquals(main.getString(R.string.str_if_you_want_to_allow_send_notification_you_can_change_it_from_app_settings),
                ShadowToast.getTextOfLatestToast());

        assertTrue(messagesSince(shownBefore).contains(main.getString(R.string.app_need_set_alarm_permission_message)));
        AlertDialog alarmDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The checkbox is ticked before the positive button is pressed, and the second start below
        // checks that this stops the dialog.
        alarmDialog.findViewById(R.id.checkBox).performClick();
        alarmDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(main).getNextStartedActivity().getAction());

        shownBefore = ShadowDialog.getShownDialogs().size();
        // Exact alarms are still refused on this second start, yet no alarm dialog appears because
        // the box was ticked.
        screens.startMain();
        assertFalse(messagesSince(shownBefore).contains(main.getString(R.string.app_need_set_alarm_permission_message)));
    }

    @Test
    public void aHabitLookupStillRunningWhenTheScreenRotatesOpensNothingFromTheOldScreen() {
        habit("Run", 1);
        MainActivity main = screens.startMain();

        // The tap asks for the habit; the screen rotates before the answer is back.
        Screens.board(main).getChildAt(0).findViewById(R.id.habitDetailsHolderLayout).performClick();
        // Rotating before the lookup's answer arrives destroys the activity that the tap came
        // from, and the answer must not start OverviewActivity from it.
        screens.rotate(main);

        assertNull(Screens.started(main, OverviewActivity.class));
    }

    @Test
    public void theStatusSoundsReleaseTheirPlayersAndNoneIsMadeWithTheSoundOff() {
        habit("Run", 1);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer made during the test is recorded through the create listener, so the
        // list's size counts the sounds that were made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity main = screens.startMain();

        HomeFragmentTest.chooseToday(main, 0, R.id.doneCardView);
        Screens.settle();
        assertEquals(1, players.size());
        // The player that played the done sound is expected to have been released, which leaves it
        // in the END state.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_sound_on_choose_status", false).commit();
        HomeFragmentTest.chooseToday(main, 0, R.id.pendingCardView);
        assertEquals(1, players.size());
    }

    @Test
    public void theTipShowsOnTheFirstStartOnlyAndTheSkipNoticeOnTheFirstSkipOnly() {
        habit("Run", 1);
        int shownBefore = ShadowDialog.getShownDialogs().size();
        MainActivity main = screens.startMain();
        assertTrue(messagesSince(shownBefore).contains(main.getString(R.string.str_tip_message_one)));

        shownBefore = ShadowDialog.getShownDialogs().size();
        HomeFragmentTest.chooseToday(main, 0, R.id.skipCardView);
        // Choosing skip twice gives exactly one dialog, the streak notice, so the notice appears
        // on the first skip only.
        HomeFragmentTest.chooseToday(main, 0, R.id.skipCardView);
        assertEquals(List.of(main.getString(R.string.str_skip_status_will_not_break_streak)), messagesSince(shownBefore));

        shownBefore = ShadowDialog.getShownDialogs().size();
        screens.startMain();
        assertFalse(messagesSince(shownBefore).contains(main.getString(R.string.str_tip_message_one)));
    }
}
