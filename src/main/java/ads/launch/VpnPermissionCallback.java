/*
 * Acts on the connected check from ConnectionStateListener. True means the VPN is already
 * connected, so the splash goes on. False asks the backend whether the user is logged in and
 * passes the answer to VpnConnector. A failure also lets the splash go on.
 */
package ads.launch;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class VpnPermissionCallback implements Callback<Boolean> {
        public final ConsentCallback parent;

    public VpnPermissionCallback(ConsentCallback parent) {
        this.parent = parent;
    }

    @Override
        public void success(Boolean granted) {
            // granted is the CONNECTED test, not a permission result.
            if (granted) {
                parent.launcher.loadInterstitialAd(parent.activity, parent.callback);
            } else {
                VpnConnector connector = new VpnConnector(parent.launcher, parent.activity, parent.callback);
                UnifiedSDK.getInstance().getBackend()
                        .isLoggedIn(connector);
            }
        }

        @Override
        public void failure(VpnException vpnException) {
            parent.launcher.loadInterstitialAd(parent.activity, parent.callback);
        }

}
