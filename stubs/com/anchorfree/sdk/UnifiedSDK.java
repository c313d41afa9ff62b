// Stands in for the VPN SDK's entry point: the SDK instances by name, each with its partner backend
// (login) and its VPN controller. No VPN can be set up here: login answers, the state is never
// connected, and starting a session fails (see VpnController). Every answer is posted to the main
// thread, as the SDK answers asynchronously.
package com.anchorfree.sdk;

import java.util.HashMap;
import java.util.Map;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class UnifiedSDK {
    /** The SDK instances by name. */
    public static final Map<String, UnifiedSDK> instances = new HashMap<>();

    private final Backend backend = new Backend();
    private final VpnController vpn = new VpnController();

    /** The "[vpnAccess]" instance, made with default options if none is registered yet. */
    public static UnifiedSDK getInstance() {
        synchronized (instances) {
            return instances.computeIfAbsent("[vpnAccess]", name -> new UnifiedSDK());
        }
    }

    /** Answers the VPN state: never connected here. */
    public static void getVpnState(Callback<VPNState> callback) {
        Task.UI_THREAD_EXECUTOR.execute(() -> callback.success(VPNState.IDLE));
    }

    public Backend getBackend() {
        return backend;
    }

    public VPN getVPN() {
        return vpn;
    }

    /** The partner backend. */
    public static class Backend {
        private boolean loggedIn;

        /** Logs in by the given method; answers with the signed-in user. */
        public void login(AuthMethod method, Callback<User> callback) {
            Task.UI_THREAD_EXECUTOR.execute(() -> {
                loggedIn = true;
                callback.success(new User());
            });
        }

        /** Answers whether a login has been made. */
        public void isLoggedIn(Callback<Boolean> callback) {
            Task.UI_THREAD_EXECUTOR.execute(() -> callback.success(loggedIn));
        }
    }
}
