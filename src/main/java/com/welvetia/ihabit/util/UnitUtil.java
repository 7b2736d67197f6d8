package com.welvetia.ihabit.util;

import com.welvetia.ihabit.BuildConfig;
import com.welvetia.ihabit.ui.config.constant.MobileAdUnit;

/**
 * Ad unit ids: the sample units that serve test ads in debug builds, the app's own units in
 * release builds.
 */
public final class UnitUtil {

    private UnitUtil() {
    }

    public static String getBannerAdUnitId() {
        return BuildConfig.DEBUG ? MobileAdUnit.TestAdUnitId.BANNER : MobileAdUnit.BannerAdUnitId.BANNER_AD_UNIT_ID;
    }

    public static String getInterstitialAdUnit() {
        return BuildConfig.DEBUG ? MobileAdUnit.TestAdUnitId.INTERSTITIAL : MobileAdUnit.InterstitialAdUnitId.INTERSTITIAL_AD_UNIT_ID;
    }
}
