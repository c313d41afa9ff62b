/*
 * When isShowing is true, meaning the last poll found a network, a click reports onLoaded if ads
 * are enabled or onDismissed otherwise. When it is false, the click opens system Settings for a
 * result with request code 0.
 */
package ads.launch;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public class SettingsClickListener implements View.OnClickListener {
    public final AdLauncher activity;
    public final AdCallback callback;

    public SettingsClickListener(AdLauncher activity, AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (activity.isShowing) {
            if (AdLauncher.adEnabled) {
                callback.onLoaded();
            } else {
                callback.onDismissed();
            }
        } else {
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
        }
    }
}
