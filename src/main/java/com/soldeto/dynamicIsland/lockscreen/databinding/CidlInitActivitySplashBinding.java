/*
 * Binds the splash layout by hand: inflate builds the view tree, and the constructor looks up the
 * two views the splash screen uses.
 */
package com.soldeto.dynamicIsland.lockscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soldeto.dynamicIsland.lockscreen.R;

/**
 * The view binding of cidl_init_activity_splash: its root and the views with an id.
 */
public final class CidlInitActivitySplashBinding {
    /**
     * getRoot returns this as the view to pass to setContentView.
     */
    private final View rootView;
    public final TextView countdownText;
    public final TextView privacyLink;

    private CidlInitActivitySplashBinding(View rootView) {
        this.rootView = rootView;
        // The lookups run once at construction, so later reads of the fields cost nothing.
        this.countdownText = rootView.findViewById(R.id.countdown_text);
        this.privacyLink = rootView.findViewById(R.id.privacy_link);
    }

    public static CidlInitActivitySplashBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and without attaching it; setContentView adds the
        // root to the window afterwards.
        return new CidlInitActivitySplashBinding(inflater.inflate(R.layout.cidl_init_activity_splash, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
