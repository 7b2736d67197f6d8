/*
 * Robolectric checks of two things MainActivity does from its start count and from back presses.
 * The first is the in-app review request, counted through the log lines the review library writes.
 * The second is the double back press needed to leave. Each test starts the main screen through
 * the Screens rule and reads the stored review counter, the latest toast or isFinishing.
 */
package com.welvetia.ihabit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.pref.PreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityReviewBackTest {
    @Rule
    public final Screens screens = new Screens();

    private final Context app = RuntimeEnvironment.getApplication();

    /** The review requests the Play review library logged (it finds no Play Store here, and says so). */
    private static long reviewRequests() {
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void theReviewIsAskedForFromTheSixtiethStartOn() {
        PreferencesHelper preferences = new PreferencesHelper(app);
        preferences.setPrefAppReviewCounter(58);
        screens.startMain();
        // The counter goes from 58 to 59 on this start, and 59 starts are not yet enough to ask
        // for a review.
        assertEquals(59, preferences.getPrefAppReviewCounter());
        assertEquals(0, reviewRequests());

        screens.startMain();
        screens.startMain();
        // Each of the two further starts asks once while the counter stays at 59, so every start
        // from here on asks again.
        assertEquals(2, reviewRequests());
        assertEquals(59, preferences.getPrefAppReviewCounter());
    }

    @Test
    public void aSecondBackWithinTwoSecondsLeavesTheApp() {
        MainActivity main = screens.startMain();
        main.onBackPressed();
        assertEquals(app.getString(R.string.str_press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Two seconds later the first press no longer counts.
        Screens.settle();
        Screens.settle();
        // This press falls outside the window, so it counts as a new first press, and only the
        // next one, made at once, finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
