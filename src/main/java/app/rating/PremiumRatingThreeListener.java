/*
 * Click handler for the premium activity. It stores a rating of 3 before applyRating and
 * proceedAfterRating run, in that order, so both work from the new value.
 */
package app.rating;

import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;

public class PremiumRatingThreeListener implements View.OnClickListener {

    public final CIDL_Init_PremiummActivity activity;

    public PremiumRatingThreeListener(CIDL_Init_PremiummActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.rating = 3;
        activity.applyRating();
        activity.proceedAfterRating();
    }
}
