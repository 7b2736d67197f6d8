/*
 * Checks the remove-ads path under Robolectric. Clicking the remove_ads preference on the settings
 * screen must start PurchaseActivity. That activity, started from the very intent settings
 * produced, must then show its error text, hide its loading view and leave premium off, both in
 * the activity and in the stored preferences.
 */
package com.welvetia.ihabit.ui.purchase;

import static com.welvetia.ihabit.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.ui.purchase.activity.PurchaseActivity;
import com.welvetia.ihabit.ui.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Rule
    public final Screens screens = new Screens();

    @Test
    public void withoutTheStoreTheRemoveAdsScreenShowsItsErrorAndPremiumStaysOff() {
        SettingActivity settings = screens.start(SettingActivity.class, SettingActivity.getIntent(RuntimeEnvironment.getApplication()));
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        fragment.findPreference("remove_ads").performClick();
        // getNextStartedActivity takes the intent the click recorded, and the same intent is
        // passed to screens.start below, so PurchaseActivity receives exactly what settings sent,
        // extras included.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());

        PurchaseActivity purchase = screens.start(PurchaseActivity.class, intent);
        // The views are read only after settle, not straight after start.
        settle();

        assertEquals(View.VISIBLE, purchase.findViewById(R.id.textview_purchase_error).getVisibility());
        assertEquals(View.GONE, purchase.findViewById(R.id.loading).getVisibility());
        // Premium is checked both as the activity's own flag and as the value PreferencesHelper
        // reads back. A true flag in memory or a true stored value would each fail the test.
        assertFalse(purchase.isPremiumPurchased());
        assertFalse(new PreferencesHelper(purchase).getPrefIsPremium());
    }
}
