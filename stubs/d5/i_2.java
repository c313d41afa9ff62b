// Stands in for the VPN SDK's class reference (obfuscated as d5.i_2), naming a class for it to
// create; no transport is ever created here.
package d5;

public class i_2 {
    public static i_2 b(Class<?> type) {
        return new i_2();
    }
}
