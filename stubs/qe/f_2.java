// Stands in for the Kotlin runtime's Intrinsics (obfuscated as qe.f_2): the null-parameter check.
package qe;

public class f_2 {
    /** Throws NullPointerException when a parameter declared non-null is null. */
    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
