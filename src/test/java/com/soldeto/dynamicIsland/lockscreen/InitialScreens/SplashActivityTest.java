/*
 * Follows CIDL_Init_SplashActivity from creation to hand-over: after one posted task the countdown
 * shows the seconds left and the splash is still open. Only after start and resume, once the ad
 * flow calls back, does it start CIDL_Init_StartActivity, finish and set the static splashState.
 */
package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.launch.AdControllerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void theSplashCountsDownThenGoesOnToTheStartScreenOnceTheAdFlowCallsBack() {
        AdControllerTest.reset();
        ActivityController<CIDL_Init_SplashActivity> controller = Robolectric.buildActivity(CIDL_Init_SplashActivity.class).create();
        CIDL_Init_SplashActivity splash = controller.get();
        // runOneTask runs only the first posted task, so the countdown has started but the splash
        // has not moved on.
        shadowOf(Looper.getMainLooper()).runOneTask();

        assertTrue(splash.secondsLeft > 0);
        assertEquals(String.valueOf(splash.secondsLeft), splash.binding.countdownText.getText().toString());
        assertFalse(splash.isFinishing());

        // Resuming lets the ad flow run, and idle drains every posted task, including the rest of
        // the countdown and the callback.
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CIDL_Init_StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // splashState is static, so the value 1 set during the hand-over outlives this activity.
        assertEquals(1, CIDL_Init_SplashActivity.splashState);
        // The controller takes the activity through the rest of its lifecycle so it ends
        // destroyed.
        controller.pause().stop().destroy();
    }
}
