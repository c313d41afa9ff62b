/*
 * Connects the VPN once the backend reports the user logged in. It picks a random location from
 * AdController.selectedServer and builds a session: hydra as the main transport, OpenVPN
 * fallbacks, and a bypass rule for two domains. It starts the session with VpnSessionCallback. A
 * false result or a failure skips the VPN and goes to loadInterstitialAd.
 */
package ads.launch;

import android.app.Activity;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.VPN;
import com.anchorfree.sdk.VpnController;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class  VpnConnector implements Callback<Boolean> {
    public final AdLauncher launcher;
    public final Activity activity;
    public final AdCallback callback;

    public VpnConnector(AdLauncher launcher, Activity activity, AdCallback callback) {
        this.launcher = launcher;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void success(Boolean value) {
        // value is the backend's logged-in answer.
        if (value) {
            launcher.serverList = new ArrayList<>(Arrays.asList(AdController.selectedServer.split(",")));
            // Example: "us,de,fr" gives three entries, nextInt(3) yields 0 to 2, and a 1 picks
            // "de".
            int newValue = new Random().nextInt(launcher.serverList.size());
            // The pick replaces the comma-separated list, so a later pass has only that one entry
            // to choose from.
            AdController.selectedServer = launcher.serverList.get(newValue);
            String selectedCountryName = launcher.serverList.get(newValue);

            // Transport fallback order for the session: hydra, then OpenVPN over TCP, then OpenVPN
            // over UDP.
            List<String> servers = new ArrayList<>();
            servers.add("hydra");
            servers.add("openvpn_tcp");
            servers.add("openvpn_udp");

            List<String> domains = new LinkedList<>();
            domains.add("*facebook.com");
            // These domains go into a "bypass" DNS rule with no options.
            domains.add("*wtfismyip.com");

            VPN vpnSession = UnifiedSDK.getInstance().getVPN();
            SessionConfig.Builder configBuilder = new SessionConfig.Builder();
            configBuilder.reason = "m_ui";
            // Cleared first, so only the three listed transports remain.
            configBuilder.transportFallback.clear();
            configBuilder.transportFallback.addAll(servers);
            configBuilder.withVirtualLocation(AdController.selectedServer);
            configBuilder.transport = "hydra";
            Map<String, Object> emptyOptions = Collections.emptyMap();
            TrafficRule bypassRule = new TrafficRule("bypass", emptyOptions, domains);
            configBuilder.dnsRules.add(bypassRule);
            SessionConfig config = configBuilder.build();
            VpnSessionCallback sessionListener = new VpnSessionCallback(this);
            ((VpnController) vpnSession).start(config, sessionListener);
        } else {
            // A user who is not logged in gets no VPN; the splash goes on.
            launcher.loadInterstitialAd(activity, callback);
        }
    }

    @Override
    public void failure(VpnException vpnException) {
        launcher.loadInterstitialAd(activity, callback);
    }
}
