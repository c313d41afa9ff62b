// Stands in for the VPN SDK's step that reports the outcome before it to a completion callback
// (obfuscated as y3.o3_2; y3.c_2 is the same step).
package y3;

import java.util.function.Function;

import k3.k_2;
import q4.n_2;

public class o3_2 implements Function<k_2, Object> {
    public final o4.b_2 callback;

    public o3_2(o4.b_2 callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(k_2 previous) {
        if (previous.error == null) {
            callback.complete();
        } else {
            callback.a(previous.error instanceof n_2 ? (n_2) previous.error : new n_2(previous.error));
        }
        return null;
    }
}
