// Stands in for Material Components' SnackbarManager (obfuscated as ga.n_2): shows one snackbar at
// a time, queues the next, and dismisses the current one when its duration runs out.
package ga;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class n_2 {
    /** Dismiss event: the duration ran out. */
    public static final int DISMISS_EVENT_TIMEOUT = 2;

    /** A snackbar as the manager drives it. */
    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    /** A queued or current snackbar with its duration. */
    public static class c_2 {
        final WeakReference<b_2> a;
        public int b;

        public c_2(int duration, b_2 callback) {
            a = new WeakReference<>(callback);
            b = duration;
        }

        boolean isFor(b_2 callback) {
            return callback != null && a.get() == callback;
        }
    }

    private static n_2 instance;

    /** The lock over the queue. */
    public final Object b = new Object();
    public final Handler c = new Handler(Looper.getMainLooper(), message -> {
        timeout((c_2) message.obj);
        return true;
    });
    /** The snackbar shown now. */
    public c_2 d;
    /** The snackbar shown next. */
    public c_2 e;

    public static n_2 b() {
        if (instance == null) {
            instance = new n_2();
        }
        return instance;
    }

    /** Whether callback is the current snackbar. */
    public boolean c(b_2 callback) {
        return d != null && d.isFor(callback);
    }

    /** Whether callback is the next snackbar. */
    public boolean d(b_2 callback) {
        return e != null && e.isFor(callback);
    }

    /** Schedules the record's time-out; an indefinite one (-2) has none. */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int delay = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        c.removeCallbacksAndMessages(record);
        c.sendMessageDelayed(Message.obtain(c, 0, record), delay);
    }

    /** Dismisses the record's snackbar; false when it is gone. */
    public boolean a(c_2 record, int event) {
        b_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        c.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Makes the next snackbar current and shows it. */
    public void h() {
        if (e == null) {
            return;
        }
        d = e;
        e = null;
        b_2 callback = d.a.get();
        if (callback != null) {
            callback.show();
        } else {
            d = null;
        }
    }

    public void dismiss(b_2 callback, int event) {
        synchronized (b) {
            if (c(callback)) {
                a(d, event);
            }
        }
    }

    public void onShown(b_2 callback) {
        synchronized (b) {
            if (c(callback)) {
                g(d);
            }
        }
    }

    public void onDismissed(b_2 callback) {
        synchronized (b) {
            if (c(callback)) {
                d = null;
                h();
            }
        }
    }

    private void timeout(c_2 record) {
        synchronized (b) {
            if (d == record || e == record) {
                a(record, DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
