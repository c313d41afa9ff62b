/*
 * Click handler for the one-star choice on the exit screen. It stores 1 as the rating, applies it,
 * then proceeds.
 */
package app.rating;

import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ExitActivity;

public class ExitRateOneClickListener implements View.OnClickListener {
    public final CIDL_Init_ExitActivity activity;

    public ExitRateOneClickListener(CIDL_Init_ExitActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The field is set first, so any read of rating inside applyRating or proceed sees 1.
        this.activity.rating = 1;
        this.activity.applyRating();
        this.activity.proceed();
    }
}
