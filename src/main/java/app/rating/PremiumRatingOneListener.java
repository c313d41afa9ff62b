/*
 * Click handler for the premium activity. It sets the rating to 1, then calls applyRating followed
 * by proceedAfterRating, so each of them reads the updated rating.
 */
package app.rating;

import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;

public class PremiumRatingOneListener implements View.OnClickListener {

    public final CIDL_Init_PremiummActivity activity;

    public PremiumRatingOneListener(CIDL_Init_PremiummActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.rating = 1;
        activity.applyRating();
        activity.proceedAfterRating();
    }
}
