/*
 * Drives CustomIntAds_Activity through launchAd: the helper starts it from a host activity and
 * then builds the started intent into a real activity. setUp resets AdController's static state
 * before each test, and the static CustomIntAds_Activity.stage moves on with each show, so the
 * stage loop depends on starting from that reset. Each show is checked for its background, title
 * and call-to-action text, and for closing through the callback.
 */
package com.personal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldeto.dynamicIsland.lockscreen.R;

import ads.launch.AdController;
import ads.launch.AdControllerTest;
import ads.launch.AppItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomIntAdsActivityTest {
    private Activity host;
    /**
     * Counts calls to the close callback given to launchAd; an array lets the lambda increment it.
     */
    private final int[] done = new int[1];

    @Before
    public void setUp() {
        AdControllerTest.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private CustomIntAds_Activity launch(AppItem item) {
        CustomIntAds_Activity.launchAd(host, () -> done[0]++, item);
        // launchAd only records a start intent on the host, so the activity is built from that
        // intent to run its setup.
        return Robolectric.buildActivity(CustomIntAds_Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eachShowTakesTheNextStageBindsTheAppAndClosesThroughItsListener() throws Exception {
        AppItem app = AdControllerTest.houseApp(host, "maps", true);
        // Stage 0 leaves the root without a colour background, read as 0; stages 1 and 2 use these
        // colours, and each stage has its own button text.
        int[] backgrounds = {0, 0xFFE3F2FD, 0xFFFFF3E0};
        String[] actions = {"Download", "Install", "Download"};
        for (int stage = 0; stage < 3; stage++) {
            CustomIntAds_Activity ad = launch(app);

            Drawable background = ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).getBackground();
            assertEquals(backgrounds[stage], background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0);
            assertEquals("maps", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
            assertEquals(actions[stage], ((TextView) ad.findViewById(R.id.native_ad_call_to_action)).getText().toString());
            // After showing stage n the static stage holds (n + 1) % 3, so a fourth show would
            // wrap back to stage 0.
            assertEquals((stage + 1) % 3, CustomIntAds_Activity.stage);

            (stage == 1 ? ad.findViewById(R.id.adPersonalCloseBtn) : ad.findViewById(R.id.ImgClose)).performClick();
            // Stage 1 closes through adPersonalCloseBtn and the others through ImgClose; either
            // way the activity finishes and the callback runs once more.
            assertTrue(ad.isFinishing());
            assertEquals(stage + 1, done[0]);
        }
        // Three successful shows count three in customAdShowCount.
        assertEquals(3, AdController.customAdShowCount);
    }

    @Test
    public void anAppThatCannotBeBoundClosesAtOnce() {
        // A rating that is not a number keeps the app from binding, so the ad finishes during
        // setup, calls back once and is not counted.
        CustomIntAds_Activity ad = launch(new AppItem("Maps", "com.example.maps", "", "", "", "not a rating", ""));

        assertTrue(ad.isFinishing());
        assertEquals(1, done[0]);
        assertEquals(0, AdController.customAdShowCount);
    }
}
