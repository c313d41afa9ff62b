package ads.launch;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import y3.i7_2;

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
                VpnConnector connector = new VpnConnector(parent.launcher, parent.activity, parent.callback);
                i7_2.c().d()
                        .b(connector);
            } else {
                parent.launcher.loadInterstitialAd(parent.activity, parent.callback);
            }
        }

}
