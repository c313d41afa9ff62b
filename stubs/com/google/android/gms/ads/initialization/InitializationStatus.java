// Stands in for the Google Mobile Ads InitializationStatus (obfuscated as n7.b_2).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
