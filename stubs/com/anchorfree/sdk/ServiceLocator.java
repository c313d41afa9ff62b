// Stands in for the VPN SDK's service locator: the core, the log level, and the executor its
// answers run on.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

public class ServiceLocator {
    public static final Executor CALLBACK_EXECUTOR = Task.UI_THREAD_EXECUTOR;
    private static final ServiceLocator instance = new ServiceLocator();

    public final SdkCore core = new SdkCore();
    public final Logging logging = new Logging();

    public static ServiceLocator getInstance() {
        return instance;
    }

    /** The SDK's logging; the stand-in logs nothing. */
    public static class Logging {
        public void setLevel(int level) {
        }
    }
}
