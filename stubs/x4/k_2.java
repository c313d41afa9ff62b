// Stands in for the VPN SDK's transport error (obfuscated as x4.k_2), with its error code.
package x4;

public class k_2 extends q4.n_2 {
    public final int r;

    public k_2(int code) {
        r = code;
    }
}
