package executor;

import java.util.concurrent.Executor;

/**
 * Executors for delivering results.
 */
public final class TaskExecutors {
    /** Runs each task at once on the calling thread. */
    public static final Executor DIRECT = Runnable::run;

    private TaskExecutors() {
    }
}
