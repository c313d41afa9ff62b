// Stands in for the Google Mobile Ads AdRequest (obfuscated as h7.f_2) and its builder (f_2.a);
// the stand-in network needs nothing from a request.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
