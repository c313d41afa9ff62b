/*
 * Receives the backend's User result. With vpnRequired set to "1", it checks through
 * ConnectionStateListener and VpnPermissionCallback whether the VPN is connected; otherwise it
 * goes straight to loadInterstitialAd. On failure the splash still goes on and the error is shown.
 */
package ads.launch;

import android.app.Activity;

import com.anchorfree.partner.api.response.User;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class  ConsentCallback implements Callback<User> {
    public final AdLauncher launcher;
    public final Activity activity;
    public final AdCallback callback;

    public ConsentCallback(AdLauncher launcher, Activity activity, AdCallback callback) {
        this.launcher = launcher;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void success(User consentStatus) {
        if (AdController.vpnRequired.equals("1")) {
            VpnPermissionCallback vpnListener = new VpnPermissionCallback(this);
            UnifiedSDK.getVpnState(new ConnectionStateListener(launcher, vpnListener));
        } else launcher.loadInterstitialAd(activity, callback);
    }

    @Override
    public void failure(VpnException vpnException) {
        // The splash step starts before the error toast is shown.
        launcher.loadInterstitialAd(activity, callback);
        launcher.showVpnError(vpnException);
    }
}
