package ads.launch;

import android.app.Activity;
import android.app.Dialog;

public class InterstitialLoadCallback extends s7.b_2 {
    public final AdController home;
    public final Dialog progressDialog;
    public final Activity activity;

    public InterstitialLoadCallback(AdController home, Dialog progressDialog, Activity activity) {
        this.home = home;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void a(h7.m_2 interstitialAdError) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AdController.interstitialAd = null;
        home.loadInterstitial(activity, AdController.adUnits[1]);
        home.onFallbackFinished();
    }

    @Override
    public void b(Object ad) {
        AdController.interstitialAd = (s7.a) ad;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AdController.interstitialAd.d(activity);
        AdController.interstitialAd.b(new InterstitialShowCallback(this));


    }
}
