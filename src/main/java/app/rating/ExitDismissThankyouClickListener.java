/*
 * Click handler that closes the dialog, finishes the exit activity and opens the thank-you screen
 * as the root of a fresh task.
 */
package app.rating;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ExitActivity;
import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ThankyouActivity;

public class ExitDismissThankyouClickListener implements View.OnClickListener {
    public final CIDL_Init_ExitActivity activity;
    public final Dialog dialog;

    public ExitDismissThankyouClickListener(CIDL_Init_ExitActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        // The activity is finished before the new screen is started, but it is still used as the
        // Intent's context and to call startActivity.
        this.activity.finish();
        Intent viewIntent = new Intent(this.activity, CIDL_Init_ThankyouActivity.class);
        // setFlags replaces any flags already on the viewIntent.
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK together with CLEAR_TASK empties the target task, so the thank-you screen
        // becomes its only activity.
        this.activity.startActivity(viewIntent);
    }
}
