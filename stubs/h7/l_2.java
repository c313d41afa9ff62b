// Stands in for the Google Mobile Ads FullScreenContentCallback (obfuscated as h7.l_2): a dismissed,
// b failed to show, c shown.
package h7;

public abstract class l_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
