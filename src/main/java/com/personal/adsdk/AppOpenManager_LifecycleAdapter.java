package com.personal.adsdk;

import k1.f_2;
import k1.i_2;
import k1.n_2;
import k1.s_2;

/**
 * Forwards ON_STOP to owner.onAppBackgrounded and ignores calls where onAny is set.
 */
public class AppOpenManager_LifecycleAdapter implements f_2{

    public final AppOpenManager  owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner =owner;
    }
    @Override
    public void a(n_2 provider, i_2.a event, boolean onAny, s_2 logger) {
        boolean hasLogger  = logger != null;
        if (onAny) {
            return;
        }
        if (event ==i_2.a.ON_STOP) {
            if (hasLogger) {
                // Only dispatch once per event; the logger records calls as a bit mask.
                Integer version = logger.a.get("onAppBackgrounded");
                int mask = version != null ? version : 0;
                // Bit 1 is set before the check returns, so onAppBackgrounded runs at most once
                // per logger.
                boolean hasMethodCalled = (mask & 1) != 0;
                logger.a.put("onAppBackgrounded", mask | 1);
                if (hasMethodCalled) {
                    return;
                }
            }
            owner.onAppBackgrounded();
        }
    }
}
