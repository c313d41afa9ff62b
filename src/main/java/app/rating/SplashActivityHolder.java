/*
 * Listener object that only keeps a reference to the splash activity. It declares no callback
 * methods of its own.
 */
package app.rating;

import core.Notifier;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_SplashActivity;

public class SplashActivityHolder implements Notifier.Listener {
    public final CIDL_Init_SplashActivity activity;

    public SplashActivityHolder(CIDL_Init_SplashActivity activity) {
        this.activity = activity;
    }
}
