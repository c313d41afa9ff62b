// Stands in for the Google Mobile Ads AdError (obfuscated as h7.a): a code and a message.
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    /** The message. */
    public final String b;

    public AdError(int code, String message) {
        a = code;
        b = message;
    }
}
