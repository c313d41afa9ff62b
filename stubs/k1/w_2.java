// Stands in for AndroidX lifecycle's ProcessLifecycleOwner (obfuscated as k1.w_2): the lifecycle
// of the whole app, tracked through the activities' callbacks once init is called with the
// Application. ON_START comes with the first started activity, ON_RESUME with the first resumed
// one; ON_PAUSE and ON_STOP come 700 ms after the last one pauses or stops, so that an activity
// being recreated does not count as the app leaving.
package k1;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class w_2 implements n_2, Application.ActivityLifecycleCallbacks {
    public static final w_2 r = new w_2();

    /** The app's lifecycle. */
    public i_2 x = new i_2(this);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pauseAndStop = this::pauseAndStop;
    private int started;
    private int resumed;
    private boolean pauseSent = true;
    private boolean stopSent = true;

    /** Starts the app's lifecycle (at ON_CREATE) and tracks the application's activities. */
    public static void init(Application application) {
        r.handler.removeCallbacks(r.pauseAndStop);
        r.started = r.resumed = 0;
        r.pauseSent = r.stopSent = true;
        r.x = new i_2(r);
        r.x.b(i_2.a.ON_CREATE);
        application.registerActivityLifecycleCallbacks(r);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1 && stopSent) {
            stopSent = false;
            x.b(i_2.a.ON_START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumed == 1) {
            if (pauseSent) {
                pauseSent = false;
                x.b(i_2.a.ON_RESUME);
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
            x.b(i_2.a.ON_PAUSE);
        }
        stopIfAllStopped();
    }

    private void stopIfAllStopped() {
        if (started == 0 && pauseSent && !stopSent) {
            stopSent = true;
            x.b(i_2.a.ON_STOP);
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
