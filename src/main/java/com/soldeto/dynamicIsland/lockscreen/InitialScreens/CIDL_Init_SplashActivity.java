/*
 * Runs the launcher screen. onCreate resets the static state, wires the privacy link, starts a
 * countdown sized from the ad controller's timeout and starts the ad flow. Both a loaded ad and a
 * dismissed ad go through one SplashLoadListener. continueLaunch moves on to the start screen at
 * most once per splash, guarded by splashState.
 */
package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import android.content.Intent;
import android.os.Bundle;

import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.databinding.CidlInitActivitySplashBinding;

import org.json.JSONObject;

import ads.launch.AdCallback;
import ads.launch.AdController;
import ads.launch.AdLauncher;
import app.rating.SplashActivityHolder;
import app.rating.SplashCountdownTimer;
import app.rating.SplashLinkClickListener;
import app.rating.SplashLoadListener;
import core.Notifier;

/**
 * The launcher: shows the countdown while the start-up ad flow runs, and goes on to the start
 * screen once the flow calls back.
 */
public class CIDL_Init_SplashActivity extends AdLauncher {
    /** 0 while the splash waits for the ad flow, 1 once it went on. */
    public static int splashState;
    /**
     * The binding is set in onCreate before anything reads its views.
     */
    public CidlInitActivitySplashBinding binding;
    /**
     * The countdown length in whole seconds, parsed from the ad controller.
     */
    public long secondsLeft;
    public SplashCountdownTimer countdownTimer;
    /**
     * Set once per onCreate; it refers back to this activity.
     */
    public Notifier.Listener holder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CidlInitActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The state is static, so it outlives this instance; it is reset here so a new splash can
        // go on again.
        splashState = 0;
        holder = new SplashActivityHolder(this);
        binding.privacyLink.setOnClickListener(new SplashLinkClickListener(this,
                getString(R.string.privacy_url, getPackageName())));
        // splashTimeoutSeconds is a String. A value that is not a whole number makes parseLong
        // throw, and onCreate stops here.
        secondsLeft = Long.parseLong(AdController.splashTimeoutSeconds);
        // A value of "5" gives 5 × 1000 = 5000 ms in total, with a tick every 1000 ms.
        countdownTimer = new SplashCountdownTimer(this, secondsLeft * 1000, 1000);
        countdownTimer.start();
        // Loading and dismissal share this single listener. Errors and raw results are ignored, so
        // neither of them moves the splash on from here.
        final SplashLoadListener goOn = new SplashLoadListener(this);
        startAdFlow(new AdCallback() {
            @Override
            public void onLoaded() {
                goOn.onDone();
            }

            @Override
            public void onDismissed() {
                goOn.onDone();
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onResult(JSONObject json) {
            }
        });
    }

    /** Goes on to the start screen, once. */
    public void continueLaunch() {
        // Any call after the first returns here, so the start screen is never opened twice.
        if (splashState != 0) {
            return;
        }
        splashState = 1;
        // The timer is cancelled so it stops ticking once the splash has moved on.
        countdownTimer.cancel();
        startActivity(new Intent(this, CIDL_Init_StartActivity.class));
        // Finishing keeps back on the start screen from returning to the splash.
        finish();
    }
}
