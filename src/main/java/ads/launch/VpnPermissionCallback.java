package ads.launch;

import y3.i7_2;

public class VpnPermissionCallback implements o4.a {
        public final ConsentCallback parent;

    public VpnPermissionCallback(ConsentCallback parent) {
        this.parent = parent;
    }

    @Override
        public void b(Object granted) {
            if ((Boolean) granted) {
                parent.launcher.loadInterstitialAd(parent.activity, parent.callback);
            } else {
                VpnConnector connector = new VpnConnector(parent.launcher, parent.activity, parent.callback);
                i7_2.c().d()
                        .b(connector);
            }
        }

        @Override
        public void a(q4.n_2 vpnException) {
            parent.launcher.loadInterstitialAd(parent.activity, parent.callback);
        }

}
