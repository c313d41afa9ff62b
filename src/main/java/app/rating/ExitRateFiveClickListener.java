/*
 * Click handler for the five-star choice on the exit screen. It stores 5 as the rating, applies
 * it, then proceeds.
 */
package app.rating;

import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ExitActivity;

public class ExitRateFiveClickListener implements View.OnClickListener {
    public final CIDL_Init_ExitActivity activity;

    public ExitRateFiveClickListener(CIDL_Init_ExitActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The field is set first, so any read of rating inside applyRating or proceed sees 5.
        this.activity.rating = 5;
        this.activity.applyRating();
        this.activity.proceed();
    }
}
