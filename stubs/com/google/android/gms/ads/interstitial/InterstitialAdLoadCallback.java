// Stands in for the Google Mobile Ads InterstitialAdLoadCallback (obfuscated as s7.b_2).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
}
