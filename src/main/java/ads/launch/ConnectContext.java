/*
 * Bundles the five objects the connect flow's callbacks need, so a single reference can be passed
 * from step to step. VpnSetupCallback reads the launcher, activity and callback from it.
 */
package ads.launch;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * What the connect dialog's parts share: the launcher, the activity the dialog belongs to, the
 * dialog with its status text, and the caller's callback.
 */
public class ConnectContext {
    public final AdLauncher launcher;
    public final Activity activity;
    public final Dialog dialog;
    public final TextView statusText;
    public final AdCallback callback;

    public ConnectContext(AdLauncher launcher, Activity activity, Dialog dialog, TextView statusText, AdCallback callback) {
        this.launcher = launcher;
        this.activity = activity;
        this.dialog = dialog;
        this.statusText = statusText;
        this.callback = callback;
    }
}
