/*
 * Click handler that closes the given dialog and then calls the exit activity's proceed step.
 */
package app.rating;

import android.app.Dialog;
import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ExitActivity;

public class ExitDismissClickListener implements View.OnClickListener {
    public final CIDL_Init_ExitActivity activity;
    public final Dialog dialog;

    public ExitDismissClickListener(CIDL_Init_ExitActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog is closed before proceed runs, so any screen change that proceed makes
        // happens with this dialog already dismissed.
        this.dialog.dismiss();
        this.activity.proceed();
    }
}
