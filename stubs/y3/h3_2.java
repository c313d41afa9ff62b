// Stands in for the VPN SDK's step that ignores the outcome before it (obfuscated as y3.h3_2).
package y3;

import java.util.function.Function;

import k3.k_2;

public class h3_2 implements Function<k_2, Object> {
    public static final h3_2 a = new h3_2();

    @Override
    public Object apply(k_2 previous) {
        return null;
    }
}
