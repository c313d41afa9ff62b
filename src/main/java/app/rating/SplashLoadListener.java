/*
 * Callback that resumes the splash activity's launch by calling continueLaunch when onDone is
 * called.
 */
package app.rating;

import ads.launch.Callback;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_SplashActivity;

public class SplashLoadListener implements Callback {
    public final CIDL_Init_SplashActivity activity;

    public SplashLoadListener(CIDL_Init_SplashActivity activity) {
        this.activity = activity;
    }

    @Override // ads.launch.Callback
    public void onDone() {
        // No other work happens here, so continueLaunch runs on whatever thread calls onDone.
        this.activity.continueLaunch();
    }
}
