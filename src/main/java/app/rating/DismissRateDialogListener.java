/*
 * Click handler for the start activity's rating dialog. It dismisses the dialog first, then calls
 * proceedAfterRating, so the dialog is already closing when the activity moves on.
 */
package app.rating;

import android.app.Dialog;
import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_StartActivity;

public class DismissRateDialogListener implements View.OnClickListener {

    public final CIDL_Init_StartActivity activity;
    public final Dialog dialog;

    public DismissRateDialogListener(CIDL_Init_StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
        activity.proceedAfterRating();
    }
}
