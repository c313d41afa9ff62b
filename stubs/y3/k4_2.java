// Stands in for the VPN SDK's VPN controller (obfuscated as y3.k4_2). No VPN can be set up here:
// starting a session fails with a transport error, answered on the main thread.
package y3;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.transporthydra.HydraVpnTransportException;

import java.util.concurrent.Executor;

import k3.k_2;

public class k4_2 implements q7_2 {
    /** The transport error code: no transport could start. */
    public static final int NO_TRANSPORT = -1;

    /** The controller's last operation; nothing runs here, so it is done. */
    public final k_2 g = k_2.a(() -> null, Runnable::run);
    /** Where the controller answers. */
    public final Executor f = k_2.b;

    /** Starts a session. */
    public void a(SessionConfig config, CompletableCallback callback) {
        f.execute(() -> callback.error(new HydraVpnTransportException(NO_TRANSPORT)));
    }
}
