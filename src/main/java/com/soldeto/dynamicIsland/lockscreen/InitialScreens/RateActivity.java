/*
 * Holds the rate-dialog state the start, premium and exit screens share. showRateDialog must run
 * first, because it creates the dialog and sets the star fields that applyRating, the chains and
 * showThankYouDialog all use. step wraps one animation and its listener, so each screen can chain
 * steps by passing the previous step into the next listener.
 */
package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.soldeto.dynamicIsland.lockscreen.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the start, premium and exit screens: the rate dialog with its stars, whose animation
 * chain each screen builds from its listeners, the rating a star tap gives and the thank-you dialog.
 */
public abstract class RateActivity extends AppCompatActivity {
    /**
     * Each star is null until showRateDialog finds it in the dialog.
     */
    public ImageView starOne, starTwo, starThree, starFour, starFive;
    /**
     * The number of filled stars, from 0 to 5. An int field starts at 0, which the screens read as
     * no rating.
     */
    public int rating;
    /**
     * The current rate dialog; showThankYouDialog dismisses it.
     */
    public Dialog rateDialog;

    /** Shows the rate dialog; a tap on the n-th star runs the n-th of rates. */
    public Dialog showRateDialog(View.OnClickListener... rates) {
        rateDialog = dialog(R.layout.init_dialog_rate);
        starOne = rateDialog.findViewById(R.id.starOne);
        starTwo = rateDialog.findViewById(R.id.starTwo);
        starThree = rateDialog.findViewById(R.id.starThree);
        starFour = rateDialog.findViewById(R.id.starFour);
        starFive = rateDialog.findViewById(R.id.starFive);
        // The stars and the listeners pair by index, so rates needs at least five entries. Fewer
        // makes the loop throw ArrayIndexOutOfBoundsException, and any extra entries are ignored.
        ImageView[] stars = {starOne, starTwo, starThree, starFour, starFive};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setOnClickListener(rates[i]);
        }
        rateDialog.show();
        return rateDialog;
    }

    /** Shows the rating on the stars: the first rating stars filled, the others empty. */
    public void applyRating() {
        // With rating 3, stars at index 0, 1 and 2 fill and those at 3 and 4 empty. A rating of 0
        // leaves all five empty, and any rating above 5 fills all five.
        ImageView[] stars = {starOne, starTwo, starThree, starFour, starFive};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < rating ? R.drawable.init_dialog_rate_starfill : R.drawable.init_dialog_rate_starunfill);
        }
    }

    /** Closes the rate dialog and shows the thank-you dialog, whose button the screen wires. */
    public Dialog showThankYouDialog() {
        // This needs showRateDialog to have run first, or rateDialog is null.
        rateDialog.dismiss();
        Dialog dialog = dialog(R.layout.init_dialog_thankyou);
        dialog.show();
        return dialog;
    }

    /** One step of a star chain: a zoom animation and the listener that runs it on. */
    public Animation step(int anim, Animation.AnimationListener listener) {
        // Each call loads a new Animation, so every step can hold its own listener without
        // replacing another step's listener.
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        animation.setAnimationListener(listener);
        return animation;
    }

    private Dialog dialog(int layout) {
        Dialog dialog = new Dialog(this, R.style.AppAlertDialog);
        dialog.setContentView(layout);
        // Non-cancelable: back and outside taps do not close the dialog, so only the buttons each
        // screen wires can move on.
        dialog.setCancelable(false);
        return dialog;
    }
}
