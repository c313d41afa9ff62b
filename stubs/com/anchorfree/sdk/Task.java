// Stands in for the VPN SDK's task type (a Bolts-style Task): a result or an error that arrives
// later, and steps that run on an executor once it has arrived. The stand-in SDK answers on the
// main thread, so no locking is needed.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.function.Function;

public class Task {
    /** Posts to the main thread. */
    public static final Executor UI_THREAD_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    private boolean done;
    /** The outcome, once done. */
    public Object result;
    public Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    /** A task with the outcome of callable, run on executor. */
    public static Task call(Callable<?> callable, Executor executor) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.set(callable.call(), null);
            } catch (Exception e) {
                task.set(null, e);
            }
        });
        return task;
    }

    /** A task with this one's outcome, delay ms after it arrives. */
    public Task delay(long delay) {
        Task next = new Task();
        whenDone(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> next.set(result, error), delay));
        return next;
    }

    /** Runs step with this task whatever its outcome; the returned task has the step's outcome. */
    public Task continueWith(Function<Task, Object> step, Executor executor, Object cancellationToken) {
        return then(step, executor, false);
    }

    /** Runs step only if this task succeeded; an error is handed on instead. */
    public Task onSuccess(Function<Task, Object> step, Executor executor, Object cancellationToken) {
        return then(step, executor, true);
    }

    private Task then(Function<Task, Object> step, Executor executor, boolean onSuccess) {
        Task next = new Task();
        whenDone(() -> executor.execute(() -> {
            if (onSuccess && error != null) {
                next.set(null, error);
                return;
            }
            try {
                next.set(step.apply(this), null);
            } catch (RuntimeException e) {
                next.set(null, e);
            }
        }));
        return next;
    }

    private void whenDone(Runnable action) {
        if (done) {
            action.run();
        } else {
            waiting.add(action);
        }
    }

    private void set(Object result, Exception error) {
        this.result = result;
        this.error = error;
        done = true;
        for (Runnable action : waiting) {
            action.run();
        }
        waiting.clear();
    }
}
