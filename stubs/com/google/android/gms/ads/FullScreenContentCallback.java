// Stands in for the Google Mobile Ads FullScreenContentCallback (obfuscated as h7.l_2): a dismissed,
// b failed to show, c shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b(AdError error) {
    }

    public void c() {
    }
}
