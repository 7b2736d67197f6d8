/*
 * Tests advertising, consent and the premium purchase on the main and statistics screens. The
 * Config shadows replace AdView.loadAd and InterstitialAd.show with stubs that append "banner" or
 * "interstitial" to the static ASKED list, which is cleared before each test. The interstitial
 * counter and the premium flag are read through PreferencesHelper. Consent is set up by writing
 * the IAB TCF gdprApplies key and a consent-granted date, and is checked through the User
 * Messaging Platform's status. The purchase test adds PaidPlayStore as a further shadow, so the
 * store reports an owned purchase.
 */
package com.welvetia.ihabit.ui.main;

import static com.welvetia.ihabit.data.TestData.habit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.welvetia.ihabit.PaidPlayStore;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.ui.main.fragment.HomeFragmentTest;
import com.welvetia.ihabit.ui.stat.GeneralStatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityAdsTest.CountedBanner.class, MainActivityAdsTest.CountedInterstitial.class})
public class MainActivityAdsTest {
    @Rule
    public final Screens screens = new Screens();

    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferencesHelper preferences = new PreferencesHelper(app);

    /** What the ad stand-ins were asked for: the tests' own view of the ads. */
    static final List<String> ASKED = new ArrayList<>();

    // The shadow is tied to the class by name, and isInAndroidSdk is false because AdView comes
    // from a library outside the Android SDK. It extends ShadowView because AdView is a View, so
    // the rest of the view's behaviour stays shadowed as usual.
    @Implements(className = "com.google.android.gms.ads.AdView", isInAndroidSdk = false)
    public static class CountedBanner extends ShadowView {
        @Implementation
        protected void loadAd(AdRequest request) {
            ASKED.add("banner");
        }
    }

    @Implements(className = "com.google.android.gms.ads.interstitial.InterstitialAd", isInAndroidSdk = false)
    public static class CountedInterstitial {
        @Implementation
        protected void show(Activity activity) {
            ASKED.add("interstitial");
        }
    }

    @Before
    public void noAdsYet() {
        ASKED.clear();
    }

    private static int asked(String ad) {
        return Collections.frequency(ASKED, ad);
    }

    /** The general statistics, opened from the main screen's menu. */
    private GeneralStatActivity openStats(MainActivity main) {
        // Selects the menu item, then starts the intent that this selection launched from the main
        // activity.
        shadowOf(main).clickMenuItem(R.id.menu_stat);
        return screens.start(GeneralStatActivity.class, Screens.started(main, GeneralStatActivity.class));
    }

    private static boolean bannerShown(MainActivity main) {
        ViewGroup container = main.findViewById(R.id.framelayout_main_adscontainer);
        // A banner counts as shown only when its container has a non-zero height and its first
        // child is visible. The container must hold at least one child.
        return container.getLayoutParams().height != 0 && container.getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** The user is where GDPR applies and has refused what ads need; consent was given that many days ago. */
    private void consentRefusedDaysAgo(int days) {
        // commit writes synchronously, so the next activity start reads gdprApplies as 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("IABTCF_gdprApplies", 1).commit();
        Calendar granted = Calendar.getInstance();
        // For example, days 31 moves the granted date 31 calendar days back from now.
        granted.add(Calendar.DAY_OF_MONTH, -days);
        preferences.setPrefConsentDateGrantedMillis(granted.getTimeInMillis());
    }

    private static int consentStatus() {
        return UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).getConsentStatus();
    }

    @Test
    public void withoutAPurchaseTheMainAndStatScreensAskForABanner() {
        MainActivity main = screens.startMain();
        assertTrue(bannerShown(main));
        assertEquals(1, asked("banner"));

        GeneralStatActivity stats = openStats(main);
        assertEquals(View.VISIBLE, stats.findViewById(R.id.framelayout_stat_adscontainer).getVisibility());
        assertEquals(2, asked("banner"));
        assertFalse(preferences.getPrefIsPremium());
    }

    @Test
    public void fromTheTenthStatusChangeOnEachChangeShowsAnInterstitial() {
        habit("Run", 1);
        habit("Read", 2);
        // Eight changes were made before.
        preferences.setPrefShowAdTriggerCount(8);
        MainActivity main = screens.startMain();

        HomeFragmentTest.chooseToday(main, 0, R.id.doneCardView);
        assertEquals(9, preferences.getPrefShowAdTriggerCount());
        assertEquals(0, asked("interstitial"));
        HomeFragmentTest.chooseToday(main, 1, R.id.doneCardView);
        HomeFragmentTest.chooseToday(main, 0, R.id.failCardView);
        assertEquals(2, asked("interstitial"));
        // Clearing a day back to pending is no change that counts.
        HomeFragmentTest.chooseToday(main, 1, R.id.pendingCardView);
        assertEquals(2, asked("interstitial"));
        assertEquals(9, preferences.getPrefShowAdTriggerCount());
    }

    @Test
    public void consentGivenMoreThanThirtyDaysAgoIsAskedAgainWhereAdsAreRefused() {
        // 30 days leaves consent not required, while 31 days resets it to UNKNOWN. Consent is
        // asked again only once more than 30 days have passed.
        consentRefusedDaysAgo(30);
        screens.startMain();
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consentStatus());

        consentRefusedDaysAgo(31);
        screens.startMain();
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consentStatus());
    }

    @Test
    @Config(shadows = PaidPlayStore.class)
    public void aPurchaseOwnedAtTheStoreMakesTheAppPremiumWithoutAds() {
        habit("Run", 1);
        // The store reports an owned, unacknowledged purchase of the remove-ads product. Starting
        // the main screen marks the app premium and acknowledges the token.
        PaidPlayStore.OWNED.add(PaidPlayStore.purchase("com.welvetia.ihabit_remove_ads", "token-1", 0, false));
        screens.startMain();
        assertTrue(preferences.getPrefIsPremium());
        assertEquals(List.of("token-1"), PaidPlayStore.ACKNOWLEDGED);

        // The next start: no banner, and consent is left alone.
        ASKED.clear();
        // Even an over-age refused consent leaves the status at NOT_REQUIRED once the app is
        // premium.
        consentRefusedDaysAgo(31);
        MainActivity main = screens.startMain();
        assertFalse(bannerShown(main));
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consentStatus());
        assertEquals(View.GONE, openStats(main).findViewById(R.id.framelayout_stat_adscontainer).getVisibility());
        assertEquals(0, asked("banner"));
        HomeFragmentTest.chooseToday(main, 0, R.id.doneCardView);
        // For a premium user the status change neither counts toward interstitials nor shows one.
        assertEquals(0, preferences.getPrefShowAdTriggerCount());
        assertEquals(0, asked("interstitial"));
    }
}
