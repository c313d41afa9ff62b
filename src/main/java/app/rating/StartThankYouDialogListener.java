/*
 * Click handler on the start activity's dialog. It closes the dialog and opens the thank-you
 * screen in place of the current task, then finishes the start activity.
 */
package app.rating;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_StartActivity;
import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ThankyouActivity;

public class StartThankYouDialogListener implements View.OnClickListener {

    public final CIDL_Init_StartActivity activity;
    public final Dialog dialog;

    public StartThankYouDialogListener(CIDL_Init_StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
        Intent i = new Intent(activity, CIDL_Init_ThankyouActivity.class);
        // NEW_TASK combined with CLEAR_TASK clears the existing task before the thank-you activity
        // starts, so pressing back does not return to the start screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
        // finish() also ends the start activity explicitly, right after the new screen is
        // launched.
        activity.finish();
    }
}
