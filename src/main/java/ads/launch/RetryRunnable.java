/*
 * Polls connectivity once a second on the launcher's handler, keeping launcher.isShowing and the
 * status text in step. When online it sets isShowing true and shows the retry text; when offline
 * it reshows the dialog only if ads are enabled.
 */
package ads.launch;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.soldeto.dynamicIsland.lockscreen.R;

public class RetryRunnable implements Runnable {
    public final AdLauncher activity;
    public final TextView statusText;
    public final Activity context;
    public final Dialog dialog;

    public RetryRunnable(AdLauncher activity, TextView statusText, Activity context, Dialog dialog) {
        this.activity = activity;
        this.statusText = statusText;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (activity.isNetworkAvailable()) {
            activity.isShowing = true;
            statusText.setText(context.getString(R.string.retry));
        } else if (AdLauncher.adEnabled) {
            dialog.show();
            activity.isShowing = false;
            statusText.setText(context.getString(R.string.connect_internet));
        }
        activity.handler.postDelayed(this, 1000L);
    }
}
