// Stands in for the Google Mobile Ads AdRequest (obfuscated as h7.f_2) and its builder (f_2.a);
// the stand-in network needs nothing from a request.
package h7;

public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
