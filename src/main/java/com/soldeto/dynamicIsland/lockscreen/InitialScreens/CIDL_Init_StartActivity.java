/*
 * Runs the start screen that follows the splash. onCreate shows the shared rate dialog with this
 * screen's star listeners and the later button, then starts a ten-step star chain on starOne.
 * proceedAfterRating branches on rating: above 0 it swaps in the thank-you dialog; at 0 it opens
 * the premium screen and finishes this one.
 */
package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.R;

import app.rating.DismissRateDialogListener;
import app.rating.StartClearAnimListener;
import app.rating.StartClearStarAnimListener;
import app.rating.StartRatingFiveListener;
import app.rating.StartRatingFourListener;
import app.rating.StartRatingOneListener;
import app.rating.StartRatingThreeListener;
import app.rating.StartRatingTwoListener;
import app.rating.StartStarClearChainListener;
import app.rating.StartStarClearSecondListener;
import app.rating.StartStarFillAnimListener;
import app.rating.StartStarFillClickAnimListener;
import app.rating.StartStarFillFirstListener;
import app.rating.StartStarFillSecondListener;
import app.rating.StartStarFillThirdListener;
import app.rating.StartStarsResetListener;
import app.rating.StartThankYouDialogListener;

/**
 * The screen after the splash, with the rate dialog. A star tap rates and leads to the thank-you
 * screen; closing the dialog goes on to the premium screen.
 */
public class CIDL_Init_StartActivity extends RateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cidl_init_activity_start);
        // The listeners are passed in star order, one per star from starOne to starFive.
        Dialog dialog = showRateDialog(new StartRatingOneListener(this), new StartRatingTwoListener(this),
                new StartRatingThreeListener(this), new StartRatingFourListener(this), new StartRatingFiveListener(this));
        dialog.findViewById(R.id.btn_later).setOnClickListener(new DismissRateDialogListener(this, dialog));
        // The chain starts after showRateDialog, because that call sets the star fields.
        animateStars();
    }

    /**
     * The star chain over the stars this screen's steps name, one to three: each star fills as it
     * zooms in and hands on to the next as it zooms out; a step with two listeners runs twice; then
     * all stars reset.
     */
    public void animateStars() {
        // The chain is built last step first. Forward it runs: starOne zoom-in, two zoom-outs, two
        // zoom-ins, two zoom-outs, two zoom-ins, then the final zoom-out that resets the stars.
        Animation next = step(R.anim.zoom_out, new StartStarsResetListener(this));
        next = step(R.anim.zoom_in, new StartStarFillClickAnimListener(this, next));
        next = step(R.anim.zoom_in, new StartStarFillThirdListener(this, next));
        next = step(R.anim.zoom_out, new StartClearStarAnimListener(this, next));
        // StartStarClearSecondListener clears starTwo when its step ends, then starts the step
        // built just before it on starThree.
        next = step(R.anim.zoom_out, new StartStarClearSecondListener(this, next));
        next = step(R.anim.zoom_in, new StartStarFillAnimListener(this, next));
        next = step(R.anim.zoom_in, new StartStarFillSecondListener(this, next));
        next = step(R.anim.zoom_out, new StartClearAnimListener(this, next));
        next = step(R.anim.zoom_out, new StartStarClearChainListener(this, next));
        // Only this first step is started directly; every later step is started by a listener when
        // the step before it ends.
        starOne.startAnimation(step(R.anim.zoom_in, new StartStarFillFirstListener(this, next)));
    }

    /** After a rating, the thank-you dialog; when the dialog was closed without one, the premium screen. */
    public void proceedAfterRating() {
        // rating is 0 until a star tap sets it, so 0 means the dialog closed without one.
        if (rating > 0) {
            Dialog dialog = showThankYouDialog();
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new StartThankYouDialogListener(this, dialog));
        } else {
            startActivity(new Intent(this, CIDL_Init_PremiummActivity.class));
            // finish drops this screen, so back from the premium screen does not return here.
            finish();
        }
    }
}
