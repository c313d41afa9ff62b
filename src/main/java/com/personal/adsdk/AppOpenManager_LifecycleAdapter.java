package com.personal.adsdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards ON_STOP to owner.onAppBackgrounded and ignores calls where onAny is set.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter{

    public final AppOpenManager  owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner =owner;
    }
    @Override
    public void callMethods(LifecycleOwner provider, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger  = logger != null;
        if (onAny) {
            return;
        }
        if (event ==Lifecycle.Event.ON_STOP) {
            if (hasLogger) {
                // Only dispatch once per event; the logger records calls as a bit mask, so
                // onAppBackgrounded runs at most once per logger.
                if (!logger.approveCall("onAppBackgrounded", 1)) {
                    return;
                }
            }
            owner.onAppBackgrounded();
        }
    }
}
