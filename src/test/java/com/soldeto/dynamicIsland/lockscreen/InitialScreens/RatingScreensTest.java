/*
 * Tests the screens built on RateActivity: the start, premium and exit screens each open a rate
 * dialog that plays a chain of star animations. A star tap records the rating, fills that many
 * stars, closes the rate dialog and shows a thank-you dialog whose button starts the thank-you
 * screen in a fresh task, while the later button moves on to each screen's own next step. setUp
 * resets the ad state and grants the overlay permission before any screen is built.
 */
package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.activites.CIDL_HomeActivity;

import ads.launch.AdControllerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The rating screens as the app joins them: splash-less start, premium, exit, then thank-you. */
@RunWith(RobolectricTestRunner.class)
public class RatingScreensTest {

    @Before
    public void setUp() {
        AdControllerTest.reset();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Reads which drawable resource the star's current image was created from, which tells a
     * filled star from an unfilled one.
     */
    static int fill(ImageView star) {
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    /** Taps the given star, then the thank-you dialog's button: the thank-you screen starts alone in a new task. */
    private void rateLeadsToThankYou(Class<? extends RateActivity> screen, int star, int stars) {
        RateActivity activity = Robolectric.buildActivity(screen).setup().get();
        // star - 1 turns the 1-based star number into an array position.
        new ImageView[]{activity.starOne, activity.starTwo, activity.starThree, activity.starFour, activity.starFive}[star - 1].performClick();
        assertEquals(star, activity.rating);
        ImageView[] all = {activity.starOne, activity.starTwo, activity.starThree, activity.starFour, activity.starFive};
        for (int i = 0; i < 5; i++) {
            // Stars up to the count are filled and the rest unfilled; a 4-star tap gives four
            // filled and one unfilled.
            assertEquals(i < stars ? R.drawable.init_dialog_rate_starfill : R.drawable.init_dialog_rate_starunfill, fill(all[i]));
        }
        assertTrue(!activity.rateDialog.isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CIDL_Init_ThankyouActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK makes the thank-you screen replace the whole back
        // stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStarTapOnEachRatingScreenRatesAndLeadsToTheThankYouScreen() {
        // Each screen is tapped at a different star, and the expected fill count equals the star
        // tapped.
        rateLeadsToThankYou(CIDL_Init_StartActivity.class, 4, 4);
        rateLeadsToThankYou(CIDL_Init_PremiummActivity.class, 2, 2);
        rateLeadsToThankYou(CIDL_Init_ExitActivity.class, 5, 5);
    }

    private Activity dismiss(Class<? extends RateActivity> screen) {
        RateActivity activity = Robolectric.buildActivity(screen).setup().get();
        // The later button leaves the rating at 0, closes the dialog and finishes the screen.
        activity.rateDialog.findViewById(R.id.btn_later).performClick();
        assertEquals(0, activity.rating);
        assertTrue(!activity.rateDialog.isShowing());
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void dismissGoesOnStartToPremiumToHomeAndOutOfTheAppOnExit() {
        assertEquals(CIDL_Init_PremiummActivity.class.getName(),
                shadowOf(dismiss(CIDL_Init_StartActivity.class)).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CIDL_HomeActivity.class.getName(),
                shadowOf(dismiss(CIDL_Init_PremiummActivity.class)).getNextStartedActivity().getComponent().getClassName());
        // The exit screen starts nothing, so dismissing it leaves the app.
        assertEquals(null, shadowOf(dismiss(CIDL_Init_ExitActivity.class)).getNextStartedActivity());
    }

    @Test
    public void homeBackLeadsToExitAndThankYouGoesOnToHome() {
        CIDL_HomeActivity home = Robolectric.buildActivity(CIDL_HomeActivity.class).setup().get();
        // Back on the home screen opens the exit screen instead of leaving.
        home.onBackPressed();
        assertEquals(CIDL_Init_ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        CIDL_Init_ThankyouActivity thanks = Robolectric.buildActivity(CIDL_Init_ThankyouActivity.class).setup().get();
        thanks.findViewById(R.id.btn_continue).performClick();
        assertEquals(CIDL_HomeActivity.class.getName(), shadowOf(thanks).getNextStartedActivity().getComponent().getClassName());
    }

    /** For each star, how many animations the chain ran on it, and whether it ends filled. */
    private static String chain(ImageView... stars) {
        StringBuilder run = new StringBuilder();
        for (ImageView star : stars) {
            // Each star adds its animation count, with * if it ends filled; so "2 4 4 0 0" means
            // stars two and three ran four animations each and none stayed filled.
            run.append(shadowOf(star).getAnimations().size()).append(fill(star) == R.drawable.init_dialog_rate_starfill ? "* " : " ");
        }
        return run.toString().trim();
    }

    @Test
    public void eachScreensStarChainZoomsTheStarsItsStepsNameThenResets() {
        RateActivity start = Robolectric.buildActivity(CIDL_Init_StartActivity.class).setup().get();
        // The start chain animates stars one to three and leaves four and five untouched.
        assertEquals("2 4 4 0 0", chain(start.starOne, start.starTwo, start.starThree, start.starFour, start.starFive));
        RateActivity premium = Robolectric.buildActivity(CIDL_Init_PremiummActivity.class).setup().get();
        // The premium chain animates each of the five stars twice.
        assertEquals("2 2 2 2 2", chain(premium.starOne, premium.starTwo, premium.starThree, premium.starFour, premium.starFive));
        CIDL_Init_ExitActivity exit = Robolectric.buildActivity(CIDL_Init_ExitActivity.class).setup().get();
        // The exit screen has a sixth star; its chain skips star three and only star six ends
        // filled.
        assertEquals("2 2 0 1 4 2*", chain(exit.starOne, exit.starTwo, exit.starThree, exit.starFour, exit.starFive, exit.starSix));
    }
}
