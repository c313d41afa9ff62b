// Stands in for the VPN SDK's VPN controller. No VPN can be set up here: starting a session fails
// with a transport error, answered on the main thread.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.transporthydra.HydraVpnTransportException;

import java.util.concurrent.Executor;

public class VpnController implements VPN {
    /** The transport error code: no transport could start. */
    public static final int NO_TRANSPORT = -1;

    /** The controller's last operation; nothing runs here, so it is done. */
    public final Task lastOperation = Task.call(() -> null, Runnable::run);
    /** Where the controller answers. */
    public final Executor callbackExecutor = Task.UI_THREAD_EXECUTOR;

    /** Starts a session. */
    public void start(SessionConfig config, CompletableCallback callback) {
        callbackExecutor.execute(() -> callback.error(new HydraVpnTransportException(NO_TRANSPORT)));
    }
}
