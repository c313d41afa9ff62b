package ads.launch;

import android.app.Activity;

import y3.i7_2;

public class  ConsentCallback implements o4.a {
    public final AdLauncher launcher;
    public final Activity activity;
    public final AdCallback callback;

    public ConsentCallback(AdLauncher launcher, Activity activity, AdCallback callback) {
        this.launcher = launcher;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void b(Object result) {
        t3.d_2 consentStatus = (t3.d_2) result;
        if (AdController.vpnRequired.equals("1")) {
            VpnPermissionCallback vpnListener = new VpnPermissionCallback(this);
            i7_2.a(new ConnectionStateListener(launcher, vpnListener));
        } else launcher.loadInterstitialAd(activity, callback);
    }

    @Override
    public void a(q4.n_2 vpnException) {
        launcher.loadInterstitialAd(activity, callback);
        launcher.showVpnError(vpnException);
    }
}
