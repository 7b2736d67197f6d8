/*
 * Holds ad identifier strings as constants: an app id plus nested groups for test, interstitial
 * and banner unit ids, all implicitly public static final.
 */
package com.welvetia.ihabit.ui.config.constant;

public interface MobileAdUnit {
  String AD_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

  interface TestAdUnitId {
    String BANNER= "ca-app-pub-3940256099942544/6300978111";
    String INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
  }

  interface InterstitialAdUnitId {
    String INTERSTITIAL_AD_UNIT_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }

  interface BannerAdUnitId{
   String BANNER_AD_UNIT_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  }
}
