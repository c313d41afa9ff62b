// Stands in for the Google Mobile Ads AdError (obfuscated as h7.a): a code and a message.
package h7;

public class a {
    public final int a;
    /** The message. */
    public final String b;

    public a(int code, String message) {
        a = code;
        b = message;
    }
}
