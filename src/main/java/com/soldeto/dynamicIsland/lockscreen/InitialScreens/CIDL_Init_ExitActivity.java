/*
 * Runs the exit screen reached by back from home. onCreate shows the shared rate dialog with this
 * screen's five star listeners, reveals a sixth star, wires the later button and starts two
 * independent star chains. proceed then decides what follows the dialog: the thank-you dialog when
 * rating is above 0, otherwise finishing every activity in the task.
 */
package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.soldeto.dynamicIsland.lockscreen.R;

import app.rating.ExitAllStarsResetListener;
import app.rating.ExitClearAnimListenerTwo;
import app.rating.ExitClearStarAnimListener;
import app.rating.ExitDismissClickListener;
import app.rating.ExitDismissThankyouClickListener;
import app.rating.ExitRateFiveClickListener;
import app.rating.ExitRateFourClickListener;
import app.rating.ExitRateOneClickListener;
import app.rating.ExitRateThreeClickListener;
import app.rating.ExitRateTwoClickListener;
import app.rating.ExitStarClearChainListener;
import app.rating.ExitStarClearSwapListener;
import app.rating.ExitStarFillAnimListener;
import app.rating.ExitStarFillChainListener;
import app.rating.ExitStarFillTailListener;
import app.rating.ExitStarFillSecondListener;
import app.rating.ExitStarFillFirstListener;

/**
 * The screen back leads to from home, with the rate dialog and its sixth star. A star tap rates and
 * leads to the thank-you screen; closing the dialog leaves the app.
 */
public class CIDL_Init_ExitActivity extends RateActivity {
    /**
     * Only this screen looks the sixth star up. It stays null until onCreate has shown the dialog.
     */
    public ImageView starSix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cidl_init_activity_exit);
        // The five listeners map in order to stars one to five (see showRateDialog); the sixth
        // star gets no click listener here.
        Dialog dialog = showRateDialog(new ExitRateOneClickListener(this), new ExitRateTwoClickListener(this),
                new ExitRateThreeClickListener(this), new ExitRateFourClickListener(this), new ExitRateFiveClickListener(this));
        // The sixth star is read from the returned dialog, because showRateDialog looks up only
        // the first five.
        starSix = dialog.findViewById(R.id.starSix);
        // Only this screen makes the sixth star visible; the start and premium screens leave it as
        // the shared layout has it.
        starSix.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.btn_later).setOnClickListener(new ExitDismissClickListener(this, dialog));
        // The chains start only after showRateDialog, because it sets the star fields they
        // animate.
        animateStars();
    }

    /**
     * Two star chains, as this screen's steps name them: stars one and two fill (nothing hands on
     * from the second star, so that chain ends there); and from the fourth star, the fifth fills
     * (the hand-on to it and its fill run twice: two listeners each) and hands on to the sixth,
     * which fills; then stars one to five reset.
     */
    public void animateStars() {
        // Each chain is built from its last step back to its first, because every listener needs
        // its successor animation at construction. Forward, this chain reads: starOne zooms in,
        // then zooms out, then a zoom-in, then a zoom-out with no listener.
        Animation next = step(R.anim.zoom_out, null);
        next = step(R.anim.zoom_in, new ExitStarFillSecondListener(this, next));
        next = step(R.anim.zoom_out, new ExitClearAnimListenerTwo(this, next));
        starOne.startAnimation(step(R.anim.zoom_in, new ExitStarFillFirstListener(this, next)));

        // The second chain's final zoom-out carries the reset listener, so the reset happens only
        // after every earlier step in this chain has ended.
        next = step(R.anim.zoom_out, new ExitAllStarsResetListener(this));
        next = step(R.anim.zoom_in, new ExitStarFillTailListener(this, next));
        next = step(R.anim.zoom_out, new ExitStarClearSwapListener(this, next));
        next = step(R.anim.zoom_in, new ExitStarFillChainListener(this, next));
        next = step(R.anim.zoom_in, new ExitStarFillAnimListener(this, next));
        next = step(R.anim.zoom_out, new ExitStarClearChainListener(this, next));
        // This chain opens on starFour with a zoom-out rather than a zoom-in. Both chains start at
        // once and run side by side.
        starFour.startAnimation(step(R.anim.zoom_out, new ExitClearStarAnimListener(this, next)));
    }

    /** After a rating, the thank-you dialog; when the dialog was closed without one, the app closes. */
    public void proceed() {
        // rating is an int field, so it is 0 until something sets it; 0 means the dialog closed
        // without a star tap.
        if (rating > 0) {
            Dialog dialog = showThankYouDialog();
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new ExitDismissThankyouClickListener(this, dialog));
        } else {
            // finishAffinity also finishes the activities below this one in the task. That
            // includes the home screen, which does not finish itself when it opens this screen.
            finishAffinity();
        }
    }
}
