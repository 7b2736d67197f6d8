/*
 * Exercises the settings screen as reached from the main screen's overflow menu. It checks the
 * links, the note indicator switch, the theme list, the biometric lock and a backup-then-restore
 * round trip. Each test opens settings through openSettings, which keeps the main activity in a
 * field so a test can read its board afterwards. Tests that expect a restart turn on manifest
 * checking first, so the restart activity must be declared in the manifest to start.
 */
package com.welvetia.ihabit.ui.setting;

import static com.welvetia.ihabit.data.TestData.habit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.jakewharton.processphoenix.PhoenixActivity;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.AppRealm;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.impl.HabitRepositoryImpl;
import com.welvetia.ihabit.ui.main.MainActivity;
import com.welvetia.ihabit.ui.main.fragment.HomeFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set only by openSettings; any test that reads the board must call openSettings first.
     */
    private MainActivity main;

    /** Opens Settings as the user does: the main screen's overflow menu, then its Settings item. */
    private SettingActivity openSettings() {
        main = screens.startMain();
        shadowOf(main).clickMenuItem(R.id.menu_more);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the Settings item, because the overflow
        // click only opens the popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_settings));
        // Settings is started with the intent that Screens.started returns for main, rather than
        // with a freshly built one.
        return screens.start(SettingActivity.class, Screens.started(main, SettingActivity.class));
    }

    /** From here on an activity starts only if the manifest names it, as on a device. */
    private void onlyDeclaredActivities() {
        // With checkActivities(true), Robolectric makes a start fail when no declared activity
        // resolves the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * The generic return lets a caller assign the result to ListPreference or
     * SwitchPreferenceCompat without a cast. A wrong type then fails at that assignment.
     */
    private static <T extends Preference> T preference(SettingActivity settings, String key) {
        return ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .findPreference(key);
    }

    /**
     * Reads the text of the message view in the dialog shown most recently.
     */
    private static String latestDialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theSettingsOpenFromTheMainMenuAndTheirSwitchesAndLinksWork() {
        habit("Run", 1);
        SettingActivity settings = openSettings();
        // The board is read once before anything changes, so the later read can show that the
        // reload picked up Read.
        assertEquals(List.of("Run"), HomeFragmentTest.titles(main));

        assertEquals("1.124.0", this.<Preference>preference(settings, "app_version").getSummary());
        this.<Preference>preference(settings, "privacy_policy").performClick();
        assertEquals(Uri.parse("https://privacy-policy.example/app"), shadowOf(settings).getNextStartedActivity().getData());
        this.<Preference>preference(settings, "rate_us").performClick();
        assertEquals(Uri.parse("market://details?id=com.welvetia.ihabit"), shadowOf(settings).getNextStartedActivity().getData());

        // An indicator switch makes the board load again, which then shows a habit saved meanwhile.
        habit("Read", 2);
        SwitchPreferenceCompat noteIndicator = preference(settings, "pref_show_note_indicator");
        noteIndicator.performClick();
        Screens.settle();
        // The default of true means a false result proves the click stored false, not that the key
        // was missing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_show_note_indicator", true));
        // Read, saved with 2, now sorts above Run, saved with 1.
        assertEquals(List.of("Read", "Run"), HomeFragmentTest.titles(main));
    }

    @Test
    public void aChosenThemeIsStoredAndTheAppRestarts() {
        SettingActivity settings = openSettings();
        ListPreference theme = preference(settings, "pref_theme");
        assertEquals("Default", theme.getSummary());

        theme.performClick();
        Screens.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list opens on the saved theme.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Manifest checking starts only after the dialog has opened, so it applies to the restart
        // that the choice triggers.
        onlyDeclaredActivities();
        shadowOf(dialog.getListView()).performItemClick(1);
        Screens.settle();

        assertEquals("Dark", theme.getSummary());
        assertEquals("Dark", new PreferencesHelper(app).getPrefThemeType(app));
        // Picking row 1 stores Dark, updates the summary and starts PhoenixActivity from settings,
        // which is how the restart shows up here.
        assertEquals(PhoenixActivity.class.getName(), Screens.started(settings, PhoenixActivity.class).getComponent().getClassName());
    }

    @Test
    public void theBiometricLockTurnsOnOnlyWhereABiometricIsEnrolled() {
        SettingActivity settings = openSettings();
        SwitchPreferenceCompat biometric = preference(settings, "pref_biometric");
        // The shadow lets the test change what the device reports about enrolment between clicks.
        ShadowBiometricManager deviceBiometrics = Shadow.extract(app.getSystemService(BiometricManager.class));

        deviceBiometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        biometric.performClick();
        Screens.settle();
        assertEquals(app.getString(R.string.str_no_biometric_is_enrolled_in_this_device), latestDialogMessage());
        // With nothing enrolled, a dialog explains why and the switch stays off.
        assertFalse(biometric.isChecked());

        deviceBiometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_SUCCESS);
        biometric.performClick();
        // Once the check succeeds, the click stores true. The next click stores false. The
        // opposite defaults make each read prove that a write happened.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_biometric", false));
        biometric.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_biometric", true));
    }

    @Test
    public void aBackupTakenFromTheSettingsIsRestoredThereAfterTheRestart() {
        HabitViewModel run = habit("Run", 1);
        habit("Read", 2);
        SettingActivity settings = openSettings();
        Uri document = Uri.parse("content://documents/my-backup.realm");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Both streams are registered on the same URI. Writes land in the buffer, and each read
        // gets a new stream over the buffer's current bytes, so the restore reads exactly what the
        // backup wrote.
        shadowOf(app.getContentResolver()).registerOutputStream(document, written);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(document, () -> new ByteArrayInputStream(written.toByteArray()));

        this.<Preference>preference(settings, "back_up").performClick();
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        // The suggested name must be ihabit-backup_ followed by two digits, a word and four
        // digits, then three dash-separated pairs of digits, ending in .realm.
        assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE).matches("ihabit-backup_\\d\\d-\\w+-\\d{4}_\\d\\d-\\d\\d-\\d\\d\\.realm"));
        // The user backs out of the picker first: nothing is written.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(0, written.size());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        // The success toast is the only sign here that the write finished.
        assertEquals(app.getString(R.string.str_back_up_successfully_created), ShadowToast.getTextOfLatestToast());

        // Run is deleted after the backup, so only the restored data can bring it back.
        new HabitRepositoryImpl().deleteHabitById(run.getId()).blockingAwait();
        this.<Preference>preference(settings, "restore").performClick();
        picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        Screens.settle();
        assertEquals(app.getString(R.string.str_backup_restored_message), latestDialogMessage());
        onlyDeclaredActivities();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // Pressing the dialog's positive button leads to a start of PhoenixActivity, which is the
        // restart.
        assertEquals(PhoenixActivity.class.getName(), Screens.started(settings, PhoenixActivity.class).getComponent().getClassName());

        // AppRealm.start sets up the default Realm again, so findAll reads the restored file, in
        // which Run sits beside Read once more.
        AppRealm.start(app);
        assertEquals(List.of("Read", "Run"), new HabitRepositoryImpl().findAll().blockingGet().stream()
                .map(HabitViewModel::getTitle).collect(Collectors.toList()));
    }
}
