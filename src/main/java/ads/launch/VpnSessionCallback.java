/*
 * Handles the outcome of the VPN session start. Success goes on to loadInterstitialAd. An error is
 * shown as a toast; then, with vpnRetryEnabled set to "1", the login check and connect run again,
 * otherwise the splash goes on.
 */
package ads.launch;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class    VpnSessionCallback implements CompletableCallback {
        public final VpnConnector parent;

    public VpnSessionCallback(VpnConnector parent) {
        this.parent = parent;
    }

    @Override
        public void complete() {
            parent.launcher.loadInterstitialAd(parent.activity, parent.callback);
        }

        @Override
        public void error(VpnException vpnException) {
            parent.launcher.showVpnError(vpnException);
            if (AdController.vpnRetryEnabled.equals("1")) {
                // A fresh connector picks again from AdController.selectedServer, which after the
                // first pick holds a single location.
                VpnConnector connector = new VpnConnector(parent.launcher, parent.activity, parent.callback);
                UnifiedSDK.getInstance().getBackend()
                        .isLoggedIn(connector);
            } else {
                parent.launcher.loadInterstitialAd(parent.activity, parent.callback);
            }
        }

}
