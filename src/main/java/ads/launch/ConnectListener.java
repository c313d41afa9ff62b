/*
 * Handles the result of an outcome request for the launcher. When the network is up it starts
 * loading an interstitial for AdController.adUnits[1]. With ads enabled it dismisses the dialog
 * and gives the launcher a fresh Handler and a polling runnable; with ads disabled it reports
 * onDismissed to the callback instead.
 */
package ads.launch;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import com.google.android.gms.ads.OnOutcomeListener;
import com.google.android.gms.ads.Outcome;
import com.soldeto.dynamicIsland.lockscreen.R;

public class ConnectListener implements OnOutcomeListener {
    public final AdLauncher activity;
    public final Dialog dialog;
    public final TextView statusText;
    public final Activity context;
    public final AdCallback callback;

    public ConnectListener(AdLauncher activity, Dialog dialog, TextView statusText, Activity context, AdCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.statusText = statusText;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onOutcome(Outcome outcome) {
        // The outcome value is never read; only connectivity decides whether the interstitial load
        // starts.
        if (activity.isNetworkAvailable()) {
            AdController.getInstance(activity).loadInterstitial(activity, AdController.adUnits[1]);
        }
        if (AdLauncher.adEnabled) {
            dialog.dismiss();
            activity.handler = new Handler();
            // Created and stored but not posted here; once posted, each run sets isShowing and the
            // status text from connectivity and reposts itself after 1000 ms until removed from
            // the handler.
            activity.timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    if (activity.isNetworkAvailable()) {
                        activity.isShowing = true;
                        statusText.setText(context.getString(R.string.retry));
                    } else {
                        dialog.show();
                        activity.isShowing = false;
                        statusText.setText(context.getString(R.string.connect_internet));
                    }
                    activity.handler.postDelayed(this, 1000L);
                }
            };
        } else callback.onDismissed();
    }
}
