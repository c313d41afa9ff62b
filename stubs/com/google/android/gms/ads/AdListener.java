// Stands in for the Google Mobile Ads AdListener (obfuscated as h7.c_2): b closed, c failed to
// load, d impression, e loaded, f opened, R clicked.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void b() {
    }

    public void c(LoadAdError error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void R() {
    }
}
