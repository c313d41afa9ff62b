// Stands in for the Google Mobile Ads AdRequest and its Builder; the stand-in network needs
// nothing from a request.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
