// Stands in for Glide's Executors: where results are delivered.
package com.bumptech.glide.util;

import java.util.concurrent.Executor;

public final class Executors {
    /** Runs each task at once on the calling thread. */
    private static final Executor DIRECT = Runnable::run;

    private Executors() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }
}
