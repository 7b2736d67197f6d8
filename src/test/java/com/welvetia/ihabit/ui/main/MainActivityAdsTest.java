package com.welvetia.ihabit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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
import com.welvetia.ihabit.ui.stat.GeneralStatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowView;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityAdsTest.CountedBanner.class)
public class MainActivityAdsTest {
    @Rule
    public final Screens screens = new Screens();

    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferencesHelper preferences = new PreferencesHelper(app);

    /** The tests' own count of the banner requests that the ad stand-in gets. */
    @Implements(className = "com.google.android.gms.ads.AdView", isInAndroidSdk = false)
    public static class CountedBanner extends ShadowView {
        static int requests;

        @Implementation
        protected void loadAd(AdRequest request) {
            requests++;
        }

        @Resetter
        public static void reset() {
            requests = 0;
        }
    }

    private MainActivity start() {
        return screens.start(MainActivity.class, MainActivity.getIntent(app));
    }

    /** The general statistics, opened from the main screen's menu. */
    private GeneralStatActivity openStats(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.menu_stat);
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!GeneralStatActivity.class.getName().equals(intent.getComponent().getClassName()));
        return screens.start(GeneralStatActivity.class, intent);
    }

    private static boolean bannerShown(MainActivity main) {
        ViewGroup container = main.findViewById(R.id.framelayout_main_adscontainer);
        return container.getLayoutParams().height != 0 && container.getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** The user is where GDPR applies and has refused what ads need; consent was given that many days ago. */
    private void consentRefusedDaysAgo(int days) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("IABTCF_gdprApplies", 1).commit();
        Calendar granted = Calendar.getInstance();
        granted.add(Calendar.DAY_OF_MONTH, -days);
        preferences.setPrefConsentDateGrantedMillis(granted.getTimeInMillis());
    }

    private static int consentStatus() {
        return UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).getConsentStatus();
    }

    @Test
    public void withoutAPurchaseTheMainAndStatScreensAskForABanner() {
        MainActivity main = start();
        assertTrue(bannerShown(main));
        assertEquals(1, CountedBanner.requests);

        GeneralStatActivity stats = openStats(main);
        assertEquals(View.VISIBLE, stats.findViewById(R.id.framelayout_stat_adscontainer).getVisibility());
        assertEquals(2, CountedBanner.requests);
        assertFalse(preferences.getPrefIsPremium());
    }

    @Test
    public void consentGivenMoreThanThirtyDaysAgoIsAskedAgainWhereAdsAreRefused() {
        consentRefusedDaysAgo(30);
        start();
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consentStatus());

        consentRefusedDaysAgo(31);
        start();
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consentStatus());
    }

    @Test
    @Config(shadows = PaidPlayStore.class)
    public void aPurchaseOwnedAtTheStoreMakesTheAppPremiumWithoutAds() {
        PaidPlayStore.OWNED.add(PaidPlayStore.purchase("com.welvetia.ihabit_remove_ads", "token-1", 0, false));
        start();
        assertTrue(preferences.getPrefIsPremium());
        assertEquals(List.of("token-1"), PaidPlayStore.ACKNOWLEDGED);

        // The next start: no banner, and consent is left alone.
        CountedBanner.reset();
        consentRefusedDaysAgo(31);
        MainActivity main = start();
        assertFalse(bannerShown(main));
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consentStatus());
        assertEquals(View.GONE, openStats(main).findViewById(R.id.framelayout_stat_adscontainer).getVisibility());
        assertEquals(0, CountedBanner.requests);
    }
}
