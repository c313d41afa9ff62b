/*
 * Turns a VPN state into a yes or no for the delegate: true only for CONNECTED. A failure is
 * reported as success(false), so the delegate's failure method is never called from here.
 */
package ads.launch;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class    ConnectionStateListener implements Callback<VPNState> {
    public final Callback<Boolean> delegate;

    public ConnectionStateListener(AdLauncher launcher, Callback<Boolean> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void success(VPNState state) {
        delegate.success(state == VPNState.CONNECTED);
    }

    @Override
    public void failure(VpnException th) {
        delegate.success(Boolean.FALSE);
    }
}
