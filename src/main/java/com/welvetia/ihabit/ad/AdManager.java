package com.welvetia.ihabit.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Static helpers for banner sizing and for reading the IAB TCF consent values kept in default
 * shared preferences.
 */
public final class AdManager {

    private static final String TAG = "AdManager";

    public static final int LIMITER_BEFORE_SHOW_INTERSTITIAL_AD = 10;

    private AdManager() {
        // This class is not publicly instantiable
    }

    /**
     * context must be an Activity, since every path casts it. The returned width is in dp, not
     * pixels.
     */
    public static AdSize getAdSize(Context context, FrameLayout frameLayout) {

        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                // Calculate the ad width in dp from the screen width.
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // For example, 1080 px at density 2.75 gives 392 dp, truncated toward zero.
                int adWidth = (int) (widthPixels / density);

                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            } else {
                WindowMetrics windowMetrics = ((Activity) context).getWindowManager().getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();

                // The container reports 0 until it has been laid out.
                float adWidthPixels = frameLayout.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    adWidthPixels = bounds.width();
                }

                float density = context.getResources().getDisplayMetrics().density;
                int adWidth = (int) (adWidthPixels / density);

                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            }
        } catch (Exception e) {

            // Any failure falls back to the full display width, measured as on older versions.
            Timber.e(e);

            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // Calculate the ad width in dp from the screen width.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        }
    }

    public static boolean isGDPR(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        // A value of 1 means GDPR applies. A missing key reads as 0, so it counts as not applying.
        int gdpr = prefs.getInt("IABTCF_gdprApplies", 0);
        return gdpr == 1;
    }

    /**
     * Purpose 1 needs consent. Purposes 2, 7, 9 and 10 need consent or legitimate interest, each
     * backed by the matching right for vendor 755. When nothing is stored, the strings are empty
     * and the result is false.
     */
    public static boolean canShowAds(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        String PurposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
        String VendorConsent = prefs.getString("IABTCF_VendorConsents", "");
        String VendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
        String PurposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

        // Google's vendor ID is 755
        boolean googleVendorConsent = hasAttribute(VendorConsent, 755);
        boolean googleVendorLI = hasAttribute(VendorLI, 755);

        List<Integer> requiredConsentPurposeArray = new ArrayList<>();
        requiredConsentPurposeArray.add(1);
        List<Integer> requiredConsentOrLegIntPurposeArray = new ArrayList<>();
        requiredConsentOrLegIntPurposeArray.add(2);
        requiredConsentOrLegIntPurposeArray.add(7);
        requiredConsentOrLegIntPurposeArray.add(9);
        requiredConsentOrLegIntPurposeArray.add(10);

        // Check the vendor has permission to access every required purpose
        boolean canShowAds = hasConsentFor(requiredConsentPurposeArray, PurposeConsent, googleVendorConsent);
        // Check each remaining purpose has consent or legitimate interest
        canShowAds = canShowAds && hasConsentOrLegitimateInterestFor(requiredConsentOrLegIntPurposeArray, PurposeConsent, PurposeLI, googleVendorConsent, googleVendorLI);

        return canShowAds;
    }

    /**
     * Same rules as canShowAds, except purposes 3 and 4 also need outright consent.
     */
    public static boolean canShowPersonalizedAds(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        String PurposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
        String VendorConsent = prefs.getString("IABTCF_VendorConsents", "");
        String VendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
        String PurposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

        // Google's vendor ID is 755
        boolean googleVendorConsent = hasAttribute(VendorConsent, 755);
        boolean googleVendorLI = hasAttribute(VendorLI, 755);

        List<Integer> requiredConsentPurposeArray = new ArrayList<>();
        requiredConsentPurposeArray.add(1);
        requiredConsentPurposeArray.add(3);
        requiredConsentPurposeArray.add(4);

        List<Integer> requiredConsentOrLegIntPurposeArray = new ArrayList<>();
        requiredConsentOrLegIntPurposeArray.add(2);
        requiredConsentOrLegIntPurposeArray.add(7);
        requiredConsentOrLegIntPurposeArray.add(9);
        requiredConsentOrLegIntPurposeArray.add(10);


        // Check the vendor has permission to access every required purpose
        boolean canShowPersonalizedAds = hasConsentFor(requiredConsentPurposeArray, PurposeConsent, googleVendorConsent);
        // Check each remaining purpose has consent or legitimate interest
        canShowPersonalizedAds = canShowPersonalizedAds && hasConsentOrLegitimateInterestFor(requiredConsentOrLegIntPurposeArray, PurposeConsent, PurposeLI, googleVendorConsent, googleVendorLI);

        return canShowPersonalizedAds;
    }

    // Function to check if a given vendor id is present in the given string
    private static boolean hasAttribute(String input, int index) {
        if (input == null) {
            return false;
        }
        // For example, "10" with index 2 reads '0' and gives false.
        if (input.length() >= index) {
            return input.charAt(index - 1) == '1';
        }
        return false;
    }

    // Function to check if a user has granted permission for a particular vendor
    // for every one of the given purpose IDs
    private static boolean hasConsentFor(List<Integer> purposes, String purposeConsent, boolean hasVendorConsent) {
        for (int p : purposes) {
            if (!hasAttribute(purposeConsent, p)) {
                Timber.tag(TAG).e("hasConsentFor: denied for purpose #%s", p);
                return false;
            }
        }
        // Vendor consent is checked only after every purpose passes, so the log names the first
        // missing purpose.
        return hasVendorConsent;
    }
    // Function to check if a user has granted permission for a particular vendor
    // for every one of the given purpose IDs or has marked them as legitimate interest
    private static boolean hasConsentOrLegitimateInterestFor(List<Integer> purposes, String purposeConsent, String purposeLI, boolean hasVendorConsent, boolean hasVendorLegInt) {
        for (int p : purposes) {
            // Purpose and vendor must agree on the legal basis. Purpose consent paired only with
            // vendor legitimate interest does not pass.
            boolean purposeLegInt = hasAttribute(purposeLI, p) && hasVendorLegInt;
            boolean purposeConsented = hasAttribute(purposeConsent, p) && hasVendorConsent;
            if (!(purposeLegInt || purposeConsented)) {
                Timber.tag(TAG).e("hasConsentOrLegitimateInterestFor: denied for #%s", p);
                return false;
            }
        }
        return true;
    }
}
