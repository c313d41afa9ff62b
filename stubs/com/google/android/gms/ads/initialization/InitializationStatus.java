// Stands in for the Google Mobile Ads InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * The real one gives getAdapterStatusMap; none here.
 */
public interface InitializationStatus {
}
