// Stands in for the VPN SDK's entry point (obfuscated as y3.i7_2): the SDK instances by name, each
// with its partner backend (login) and its VPN controller. No VPN can be set up here: login
// answers, the state is never connected, and starting a session fails (see k4_2). Every answer is
// posted to the main thread, as the SDK answers asynchronously.
package y3;

import java.util.HashMap;
import java.util.Map;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import k3.k_2;

public class i7_2 {
    /** The SDK instances by name. */
    public static final Map<String, i7_2> a_4 = new HashMap<>();

    private final Backend backend = new Backend();
    private final k4_2 vpn = new k4_2();

    /** The "[vpnAccess]" instance, made with default options if none is registered yet. */
    public static i7_2 c() {
        synchronized (a_4) {
            return a_4.computeIfAbsent("[vpnAccess]", name -> new i7_2());
        }
    }

    /** Answers the VPN state: never connected here. */
    public static void a(Callback<VPNState> callback) {
        k_2.b.execute(() -> callback.success(VPNState.IDLE));
    }

    public Backend d() {
        return backend;
    }

    public q7_2 b() {
        return vpn;
    }

    /** The partner backend. */
    public static class Backend {
        private boolean loggedIn;

        /** Logs in by the given method; answers with the signed-in user. */
        public void d(AuthMethod method, Callback<User> callback) {
            k_2.b.execute(() -> {
                loggedIn = true;
                callback.success(new User());
            });
        }

        /** Answers whether a login has been made. */
        public void b(Callback<Boolean> callback) {
            k_2.b.execute(() -> callback.success(loggedIn));
        }
    }
}
