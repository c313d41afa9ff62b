// Stands in for the clock helper of the Google Play services (obfuscated as g5.a).
package g5;

public class a {
    /** The current time in milliseconds. */
    public static long F() {
        return System.currentTimeMillis();
    }
}
