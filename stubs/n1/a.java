// Stands in for AndroidX LocalBroadcastManager (obfuscated as n1.a): broadcasts inside the app's own
// process, delivered on the main thread to the receivers registered for the intent's action.
// Written from the app's callers; obfuscated member names are those the app calls.
package n1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class a {
    private static a instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Each receiver's registrations. */
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> d = new HashMap<>();
    /** The registrations for each action. */
    public final HashMap<String, ArrayList<c_2>> e = new HashMap<>();

    private a(Context context) {
        this.context = context;
    }

    /** getInstance: one manager per application (so per process). */
    public static a a(Context context) {
        synchronized (a.class) {
            Context app = context.getApplicationContext();
            if (instance == null || instance.context != app) instance = new a(app);
            return instance;
        }
    }

    /** registerReceiver. */
    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (d) {
            c_2 record = new c_2(filter, receiver);
            d.computeIfAbsent(receiver, k -> new ArrayList<>()).add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                e.computeIfAbsent(filter.getAction(i), k -> new ArrayList<>()).add(record);
            }
        }
    }

    /** sendBroadcast: true when some receiver matched; each gets the intent later on the main thread. */
    public boolean c(Intent intent) {
        ArrayList<c_2> matched = new ArrayList<>();
        synchronized (d) {
            ArrayList<c_2> records = e.get(intent.getAction());
            if (records != null) {
                for (c_2 record : records) {
                    if (record.a.match(context.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) matched.add(record);
                }
            }
        }
        for (c_2 record : matched) {
            handler.post(() -> {
                if (!record.d) record.b.onReceive(context, intent);
            });
        }
        return !matched.isEmpty();
    }

    /** One registration: its filter, its receiver, and whether it has been unregistered. */
    public static final class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        public boolean d;

        c_2(IntentFilter filter, BroadcastReceiver receiver) {
            a = filter;
            b = receiver;
        }
    }
}
