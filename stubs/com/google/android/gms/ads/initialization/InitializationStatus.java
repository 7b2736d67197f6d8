// Stand-in for Google Mobile Ads' InitializationStatus (an ad service, not rebuilt here): no adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
