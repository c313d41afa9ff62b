// Stands in for the VPN SDK's base VPN exception (obfuscated as q4.n_2).
package q4;

public class n_2 extends Exception {
    public n_2() {
    }

    public n_2(Throwable cause) {
        super(cause);
    }
}
