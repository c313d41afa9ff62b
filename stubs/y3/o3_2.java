// Stands in for the VPN SDK's step that reports the outcome before it to a completion callback
// (obfuscated as y3.o3_2; y3.c_2 is the same step).
package y3;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.function.Function;

import k3.k_2;

public class o3_2 implements Function<k_2, Object> {
    public final CompletableCallback callback;

    public o3_2(CompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(k_2 previous) {
        if (previous.error == null) {
            callback.complete();
        } else {
            callback.error(previous.error instanceof VpnException ? (VpnException) previous.error : new VpnException(previous.error));
        }
        return null;
    }
}
