/*
 * Runs the premium screen shown after the start screen. onCreate shows the shared rate dialog with
 * this screen's star listeners and the later button, then starts one ten-step star chain on
 * starOne. proceedAfterRating swaps the rate dialog for the thank-you dialog, and proceed leaves
 * for the home screen. Each of these two paths is wired to its own listener.
 */
package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.activites.CIDL_HomeActivity;

import app.rating.PremiumClearAnimListener;
import app.rating.PremiumClearAnimListenerThree;
import app.rating.PremiumClearAnimListenerTwo;
import app.rating.PremiumDismissClickListener;
import app.rating.PremiumRatingFiveListener;
import app.rating.PremiumRatingFourListener;
import app.rating.PremiumRatingOneListener;
import app.rating.PremiumRatingThreeListener;
import app.rating.PremiumRatingTwoListener;
import app.rating.PremiumStarClearChainListener;
import app.rating.PremiumStarFillAnimListener;
import app.rating.PremiumStarFillAnimListenerFour;
import app.rating.PremiumStarFillAnimListenerThree;
import app.rating.PremiumStarFillAnimListenerTwo;
import app.rating.PremiumStarFillTailListener;
import app.rating.PremiumStarsResetListener;
import app.rating.PremiumThankyouClickListener;

/**
 * The premium screen, with the rate dialog. A star tap rates and leads to the thank-you screen;
 * closing the dialog goes on to the home screen.
 */
public class CIDL_Init_PremiummActivity extends RateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cidl_init_activity_premium);
        // The listeners are passed in star order, so the first listener goes to starOne and the
        // fifth to starFive.
        Dialog dialog = showRateDialog(new PremiumRatingOneListener(this), new PremiumRatingTwoListener(this),
                new PremiumRatingThreeListener(this), new PremiumRatingFourListener(this), new PremiumRatingFiveListener(this));
        dialog.findViewById(R.id.btn_later).setOnClickListener(new PremiumDismissClickListener(this, dialog));
        // The chain must start after showRateDialog, because starOne is null until then.
        animateStars();
    }

    /** The star chain: each star fills as it zooms in and hands on to the next as it zooms out; then all reset. */
    public void animateStars() {
        // The chain is built backwards, each step wrapping the one already built. Forward it
        // alternates zoom-in and zoom-out ten times starting from starOne. There are five
        // zoom-ins, each carrying a fill listener, and the reset listener sits on the very last
        // zoom-out.
        Animation next = step(R.anim.zoom_out, new PremiumStarsResetListener(this));
        next = step(R.anim.zoom_in, new PremiumStarFillTailListener(this, next));
        next = step(R.anim.zoom_out, new PremiumStarClearChainListener(this, next));
        next = step(R.anim.zoom_in, new PremiumStarFillAnimListenerFour(this, next));
        next = step(R.anim.zoom_out, new PremiumClearAnimListenerThree(this, next));
        next = step(R.anim.zoom_in, new PremiumStarFillAnimListenerThree(this, next));
        next = step(R.anim.zoom_out, new PremiumClearAnimListenerTwo(this, next));
        next = step(R.anim.zoom_in, new PremiumStarFillAnimListenerTwo(this, next));
        next = step(R.anim.zoom_out, new PremiumClearAnimListener(this, next));
        // Only the first step is started directly; every later step is started by the previous
        // step's listener when that step ends.
        starOne.startAnimation(step(R.anim.zoom_in, new PremiumStarFillAnimListener(this, next)));
    }

    /** After a rating: the thank-you dialog. */
    public void proceedAfterRating() {
        // Unlike the other two screens, this method does not check rating before showing the
        // thank-you dialog.
        Dialog dialog = showThankYouDialog();
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new PremiumThankyouClickListener(this, dialog));
    }

    /** Goes on to the home screen. */
    public void proceed() {
        startActivity(new Intent(this, CIDL_HomeActivity.class));
        // finish drops this screen from the task, so it is not left beneath the home screen.
        finish();
    }
}
