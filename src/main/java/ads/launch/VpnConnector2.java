package ads.launch;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.karumi.dexter.R;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import y3.e3_2;
import y3.h3_2;
import y3.h7_2;
import y3.i7_2;
import y3.k7_2;
import y3.l7_2;
import y3.n7_2;
import y3.o3_2;
import y3.o7_2;
import y3.v2_2;
import y3.y2_2;

public class VpnConnector2 implements AdCallback {
    public final ConnectContext holder;

    public VpnConnector2(ConnectContext context) {
        holder = context;
    }

    @Override
    public void onError(String message) {
        holder.callback.onError(message);
    }

    @Override
    public void onResult(JSONObject response) {
        holder.callback.onResult(response);
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onDismissed() {
        // Only vpnMode 1 takes the VPN path; any other mode passes the dismissal straight to the
        // caller.
        if (AdController.vpnMode == 1) {
            // With vpnEnabled not "1" the VPN is skipped and an interstitial is loaded instead.
            if (AdController.vpnEnabled.equals("1")) {
                AdLauncher activity = holder.launcher;
                // Notification channels exist only from API 26; the channel id is the package
                // name, matching channelId in the NotificationConfig below.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationManager manager = activity.getSystemService(NotificationManager.class);
                    String name = "" + activity.getResources().getString(R.string.app_name);
                    String description = activity.getResources().getString(R.string.app_name) + activity.getString(com.soldeto.dynamicIsland.lockscreen.R.string.notify);
                    NotificationChannel channel = new NotificationChannel(activity.getPackageName(), name, NotificationManager.IMPORTANCE_DEFAULT);
                    channel.setDescription(description);
                    manager.createNotificationChannel(channel);
                }
                // A stored host and carrier id take precedence over the AdController defaults when
                // present in these preferences.
                SharedPreferences prefs = activity.getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
                ClientInfo.b_2 clientInfoBuilder = ClientInfo.newBuilder();
                final String smartIp = prefs.getString("com.northghost.afvclient.STORED_HOST_KEY", AdController.defaultHost);
                clientInfoBuilder.b.add(smartIp);
                final String carrierId = prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", AdController.defaultCarrierId);
                clientInfoBuilder.a = carrierId;
                ClientInfo clientInfo = clientInfoBuilder.a();
                // Three transports are registered by name; both OpenVPN entries share the Caketube
                // factory and credentials source.
                ArrayList<h7_2> transportFactories = new ArrayList<>();
                transportFactories.add(new h7_2("hydra", d5.i_2.b(HydraTransportFactory.class), d5.i_2.b(HydraCredentialsSource.class)));
                transportFactories.add(new h7_2("openvpn_tcp", d5.i_2.b(CaketubeTransportFactory.class), d5.i_2.b(CaketubeCredentialsSource.class)));
                transportFactories.add(new h7_2("openvpn_udp", d5.i_2.b(CaketubeTransportFactory.class), d5.i_2.b(CaketubeCredentialsSource.class)));

                CompletableCallback transportRegistry = CompletableCallback.EMPTY;
                Map<String, i7_2> instances = i7_2.a_4;
                n7_2 transportCore = o7_2.c().l;
                k3.k_2.a(new e3_2(transportCore, transportFactories), transportCore.b).e(new o3_2(transportRegistry), o7_2.c, null);

                l7_2 configBuilder = UnifiedSDKConfig.newBuilder();
                UnifiedSDKConfig unifiedSDKConfig = new UnifiedSDKConfig(configBuilder);

                o7_2.c();
                Map<String, i7_2> sdkInstances = i7_2.a_4;
                // The shared instance map is locked so the "[vpnAccess]" entry is created and
                // registered at most once; later calls reuse it.
                synchronized (sdkInstances) {
                    i7_2 ada = sdkInstances.get("[vpnAccess]");
                    if (ada == null) {
                        ada = new k7_2(clientInfo, unifiedSDKConfig);
                        o7_2.c();
                        n7_2 registerCore = o7_2.c().l;
                        k3.k_2.a(new y2_2(registerCore, "[vpnAccess]", clientInfo, unifiedSDKConfig), registerCore.b);
                        sdkInstances.put("[vpnAccess]", ada);
                    }

                    // Assigned inside the lock whether the instance was just created or reused.
                    activity.vpnManager = ada;
                }

                NotificationConfig notificationConfig = NotificationConfig
                        .newBuilder()
                        .title(activity.getResources().getString(R.string.app_name))
                        .channelId(activity.getPackageName())
                        .build();

                n7_2 notificationCore = o7_2.c().l;
                k3.k_2.a(new v2_2(notificationCore, notificationConfig), notificationCore.b).e(h3_2.a, k3.k_2.b, null);

                o7_2.c().d.c(2);

                final AdLauncher adLauncher = holder.launcher;
                final Activity activity2 = holder.activity;
                final AdCallback callback = holder.callback;

                // Anonymous login; the outcome goes to ConsentCallback with the launcher, activity
                // and callback captured above.
                AuthMethod anonymousAuth = new AuthMethod("anonymous");
                i7_2.c().d().d(anonymousAuth, new ConsentCallback(adLauncher, activity2, callback));
            } else {
                holder.launcher.loadInterstitialAd(holder.activity, holder.callback);
            }
        } else {
            holder.callback.onDismissed();
        }
    }

}
