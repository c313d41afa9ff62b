// Stands in for AndroidX lifecycle-process's ProcessLifecycleOwner: the lifecycle of the whole app
// (a real LifecycleRegistry), tracked through the activities' callbacks once init is called with
// the Application (the real one is started once per process by androidx.startup's provider).
// ON_START comes with the first started activity, ON_RESUME with the first resumed one; ON_PAUSE
// and ON_STOP come 700 ms after the last one pauses or stops, so that an activity being recreated
// does not count as the app leaving.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner newInstance = new ProcessLifecycleOwner();

    /** The app's lifecycle. */
    private LifecycleRegistry registry = new LifecycleRegistry(this);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pauseAndStop = this::pauseAndStop;
    private int started;
    private int resumed;
    private boolean pauseSent = true;
    private boolean stopSent = true;

    /** The app's lifecycle owner. */
    public static LifecycleOwner get() {
        return newInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Starts the app's lifecycle (at ON_CREATE) and tracks the application's activities. */
    public static void init(Application application) {
        newInstance.handler.removeCallbacks(newInstance.pauseAndStop);
        newInstance.started = newInstance.resumed = 0;
        newInstance.pauseSent = newInstance.stopSent = true;
        // Unlike AndroidX, whose registry lasts the whole process, each init here swaps in a new
        // registry. Observers added before a second init get no further events.
        newInstance.registry = new LifecycleRegistry(newInstance);
        newInstance.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Each init registers the callbacks again, which AndroidX never does. A second init with
        // the same application makes every activity count twice.
        application.registerActivityLifecycleCallbacks(newInstance);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1 && stopSent) {
            stopSent = false;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumed == 1) {
            if (pauseSent) {
                pauseSent = false;
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            } else {
                handler.removeCallbacks(pauseAndStop);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--resumed == 0) {
            handler.postDelayed(pauseAndStop, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        stopIfAllStopped();
    }

    private void pauseAndStop() {
        if (resumed == 0) {
            pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        stopIfAllStopped();
    }

    private void stopIfAllStopped() {
        if (started == 0 && pauseSent && !stopSent) {
            stopSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
