/*
 * Click handler that closes the given dialog and then calls the premium activity's proceed step.
 */
package app.rating;

import android.app.Dialog;
import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;

public class PremiumDismissClickListener implements View.OnClickListener {
    public final CIDL_Init_PremiummActivity activity;
    public final Dialog dialog;

    public PremiumDismissClickListener(CIDL_Init_PremiummActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog is dismissed before proceed, so whatever proceed shows next does not appear
        // under this open dialog.
        this.dialog.dismiss();
        this.activity.proceed();
    }
}
