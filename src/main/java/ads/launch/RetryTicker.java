/*
 * Runs the same one-second connectivity poll, reading launcher, dialog, status text and activity
 * from a shared ConnectContext. Unlike RetryRunnable, it reshows the dialog whenever offline,
 * whatever AdLauncher.adEnabled holds.
 */
package ads.launch;

import com.soldeto.dynamicIsland.lockscreen.R;

public class RetryTicker implements Runnable {
    public final ConnectContext holder;

    public RetryTicker(ConnectContext context) {
        holder = context;
    }

    @Override
    public void run() {
        if (holder.launcher.isNetworkAvailable()) {
            holder.launcher.isShowing = true;
            holder.statusText.setText(holder.activity.getString(R.string.retry));
        } else {
            holder.dialog.show();
            holder.launcher.isShowing = false;
            holder.statusText.setText(holder.activity.getString(R.string.connect_internet));
        }
        holder.launcher.handler.postDelayed(this, 1000L);
    }
}
