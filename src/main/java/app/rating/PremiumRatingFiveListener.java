/*
 * Click handler for the premium activity. It stores 5 in the activity's rating field, then calls
 * applyRating and proceedAfterRating in that order, so both calls see the new value.
 */
package app.rating;

import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;

public class PremiumRatingFiveListener implements View.OnClickListener {

    public final CIDL_Init_PremiummActivity activity;

    public PremiumRatingFiveListener(CIDL_Init_PremiummActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.rating = 5;
        activity.applyRating();
        activity.proceedAfterRating();
    }
}
