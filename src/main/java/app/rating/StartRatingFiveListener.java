/*
 * Click handler for the start activity. It stores 5 in the rating field, then calls applyRating
 * and proceedAfterRating in that order, so both see the value.
 */
package app.rating;

import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_StartActivity;

public class StartRatingFiveListener implements View.OnClickListener {

    public final CIDL_Init_StartActivity activity;

    public StartRatingFiveListener(CIDL_Init_StartActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.rating = 5;
        activity.applyRating();
        activity.proceedAfterRating();
    }
}
