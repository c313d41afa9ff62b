// Stands in for the Google Mobile Ads OnInitializationCompleteListener (obfuscated as n7.c_2).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void a(InitializationStatus status);
}
