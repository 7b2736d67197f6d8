/*
 * Checks how the app starts: the application class, its database and logging setup, and the splash
 * screen's hand-off to the main screen. Every launch goes through the package manager's launch
 * intent, so the manifest's launcher entry is tested as well. The second test stores the biometric
 * preference and lets the shadow manager authenticate. It then drives the prompt once to success
 * and once to a user cancel.
 */
package com.welvetia.ihabit.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import androidx.preference.PreferenceManager;

import com.welvetia.ihabit.HabitApplication;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.AppRealm;
import com.welvetia.ihabit.timber.TimberCrashlyticsTree;
import com.welvetia.ihabit.ui.main.MainActivity;

import io.realm.Realm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.io.File;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's start, as the manifest names it. */
    private SplashScreenActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        return screens.start(SplashScreenActivity.class, launcher);
    }

    private static String nextStarted(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Returns null when nothing was started, which the biometric test uses to show the splash
        // is still waiting on the prompt.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theAppStartsWithItsDatabaseAndCrashTreeAndTheSplashOpensTheBoard() {
        assertTrue(app instanceof HabitApplication);
        // All trees are removed before AppRealm.start, so any TimberCrashlyticsTree found
        // afterwards was planted by that call.
        Timber.uprootAll();
        AppRealm.start(app);
        assertTrue(Timber.forest().stream().anyMatch(TimberCrashlyticsTree.class::isInstance));
        try (Realm realm = Realm.getDefaultInstance()) {
            // The default Realm must be the file named DB_NAME inside the app's files directory.
            assertEquals(new File(app.getFilesDir(), HabitApplication.DB_NAME).getAbsolutePath(), realm.getPath());
        }

        SplashScreenActivity splash = launch();

        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        // Besides starting MainActivity, the splash must finish itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withTheLockOnOnlyASuccessfulBiometricOpensTheBoardAndCancelClosesTheApp() {
        // commit writes the value synchronously, so it is already stored when the splash is
        // launched.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_biometric", true).commit();
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);

        SplashScreenActivity splash = launch();
        assertEquals("Biometric login", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        // While the prompt is up, nothing has been started.
        assertNull(nextStarted(splash));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Screens.settle();
        assertEquals(MainActivity.class.getName(), nextStarted(splash));

        // A second launch shows a fresh prompt, which the cancel below acts on.
        splash = launch();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel");
        Screens.settle();
        assertNull(nextStarted(splash));
        // A user cancel starts nothing and finishes the splash.
        assertTrue(splash.isFinishing());
    }
}
