/*
 * Click handler that closes the dialog, opens the thank-you screen as the root of a fresh task,
 * and then finishes the premium activity.
 */
package app.rating;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;
import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ThankyouActivity;

public class PremiumThankyouClickListener implements View.OnClickListener {
    public final CIDL_Init_PremiummActivity activity;
    public final Dialog dialog;

    public PremiumThankyouClickListener(CIDL_Init_PremiummActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        // The premium activity is still running when it builds this Intent and starts the new
        // screen.
        Intent viewIntent = new Intent(this.activity, CIDL_Init_ThankyouActivity.class);
        // setFlags replaces any flags already on the viewIntent rather than adding to them.
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK with CLEAR_TASK empties the target task, so the thank-you screen becomes its
        // only activity.
        this.activity.startActivity(viewIntent);
        // Unlike the exit screen's handler, this one calls finish after startActivity rather than
        // before it.
        this.activity.finish();
    }
}
