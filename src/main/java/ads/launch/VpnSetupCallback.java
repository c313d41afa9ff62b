/*
 * Wraps the caller's AdCallback in the connect flow. Errors and results pass straight through,
 * while a dismissal may first set up the VPN SDK. With vpnMode 1 and vpnEnabled "1", onDismissed
 * creates the notification channel and builds client info from the stored or default host and
 * carrier id. It then registers the transports, creates or reuses the shared SDK instance, sets
 * the notification and logs in anonymously. When vpnEnabled is off, the launcher loads an
 * interstitial instead, and any other vpnMode just reports the dismissal.
 */
package ads.launch;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.sdk.ConfiguredUnifiedSDK;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.IgnoreOutcomeStep;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.RegisterInstanceStep;
import com.anchorfree.sdk.RegisterTransportsStep;
import com.anchorfree.sdk.ReportToCallbackStep;
import com.anchorfree.sdk.SdkCore;
import com.anchorfree.sdk.ServiceLocator;
import com.anchorfree.sdk.SetNotificationStep;
import com.anchorfree.sdk.Task;
import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.UnifiedSDKConfigBuilder;
import com.anchorfree.toolkit.clz.ClassSpec;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.karumi.dexter.R;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class VpnSetupCallback implements AdCallback {
    /**
     * Of the context's fields, this class reads only the launcher, the activity and the caller's
     * callback.
     */
    public final ConnectContext holder;

    public VpnSetupCallback(ConnectContext context) {
        holder = context;
    }

    @Override
    public void onError(String message) {
        // Passed on unchanged, and nothing is shown or closed here.
        holder.callback.onError(message);
    }

    @Override
    public void onResult(JSONObject response) {
        holder.callback.onResult(response);
    }

    /**
     * Load events are not forwarded, so the caller hears only errors, results and dismissal.
     */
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
                    // The channel name is the app name, and the description appends the notify
                    // string to it with no separator.
                    String name = "" + activity.getResources().getString(R.string.app_name);
                    String description = activity.getResources().getString(R.string.app_name) + activity.getString(com.soldeto.dynamicIsland.lockscreen.R.string.notify);
                    // Calling this again with the same id does not make a second channel, so
                    // repeated dismissals do not pile up channels.
                    NotificationChannel channel = new NotificationChannel(activity.getPackageName(), name, NotificationManager.IMPORTANCE_DEFAULT);
                    channel.setDescription(description);
                    manager.createNotificationChannel(channel);
                }
                // A stored host and carrier id take precedence over the AdController defaults when
                // present in these preferences.
                SharedPreferences prefs = activity.getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
                ClientInfo.Builder clientInfoBuilder = ClientInfo.newBuilder();
                // Uses AdController.defaultHost when the key is absent, and the value goes into
                // the client's URL list as is.
                final String smartIp = prefs.getString("com.northghost.afvclient.STORED_HOST_KEY", AdController.defaultHost);
                clientInfoBuilder.urls.add(smartIp);
                final String carrierId = prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", AdController.defaultCarrierId);
                clientInfoBuilder.carrierId = carrierId;
                ClientInfo clientInfo = clientInfoBuilder.build();
                // Three transports are registered by name; both OpenVPN entries share the Caketube
                // factory and credentials source.
                ArrayList<TransportConfig> transportFactories = new ArrayList<>();
                transportFactories.add(new TransportConfig("hydra", ClassSpec.createClassSpec(HydraTransportFactory.class), ClassSpec.createClassSpec(HydraCredentialsSource.class)));
                transportFactories.add(new TransportConfig("openvpn_tcp", ClassSpec.createClassSpec(CaketubeTransportFactory.class), ClassSpec.createClassSpec(CaketubeCredentialsSource.class)));
                transportFactories.add(new TransportConfig("openvpn_udp", ClassSpec.createClassSpec(CaketubeTransportFactory.class), ClassSpec.createClassSpec(CaketubeCredentialsSource.class)));

                // The registration outcome goes to an empty callback, so this flow never sees
                // whether it worked.
                CompletableCallback transportRegistry = CompletableCallback.EMPTY;
                SdkCore transportCore = ServiceLocator.getInstance().core;
                // Registration runs on the SDK core's executor and reports on the callback
                // executor. This method carries on without waiting for it.
                Task.call(new RegisterTransportsStep(transportCore, transportFactories), transportCore.executor).continueWith(new ReportToCallbackStep(transportRegistry), ServiceLocator.CALLBACK_EXECUTOR, null);

                UnifiedSDKConfigBuilder configBuilder = UnifiedSDKConfig.newBuilder();
                // Built from a fresh builder with no options set.
                UnifiedSDKConfig unifiedSDKConfig = new UnifiedSDKConfig(configBuilder);

                Map<String, UnifiedSDK> sdkInstances = UnifiedSDK.instances;
                // The shared instance map is locked so the "[vpnAccess]" entry is created and
                // registered at most once; later calls reuse it.
                synchronized (sdkInstances) {
                    UnifiedSDK sdk = sdkInstances.get("[vpnAccess]");
                    if (sdk == null) {
                        sdk = new ConfiguredUnifiedSDK(clientInfo, unifiedSDKConfig);
                        SdkCore registerCore = ServiceLocator.getInstance().core;
                        // Registration runs on the core executor, while the map entry is added at
                        // once, so the instance can be found before registration finishes.
                        Task.call(new RegisterInstanceStep(registerCore, "[vpnAccess]", clientInfo, unifiedSDKConfig), registerCore.executor);
                        sdkInstances.put("[vpnAccess]", sdk);
                    }

                    // Assigned inside the lock whether the instance was just created or reused.
                    activity.vpnManager = sdk;
                }

                NotificationConfig notificationConfig = NotificationConfig
                        .newBuilder()
                        .title(activity.getResources().getString(R.string.app_name))
                        .channelId(activity.getPackageName())
                        .build();

                // The outcome of the notification step is ignored on the UI thread executor.
                SdkCore notificationCore = ServiceLocator.getInstance().core;
                Task.call(new SetNotificationStep(notificationCore, notificationConfig), notificationCore.executor).continueWith(IgnoreOutcomeStep.INSTANCE, Task.UI_THREAD_EXECUTOR, null);

                // Sets the SDK's logging to verbose on every pass through this path.
                ServiceLocator.getInstance().logging.setLevel(Log.VERBOSE);

                // Copied into finals for ConsentCallback. On this path onDismissed itself never
                // calls the caller's callback.
                final AdLauncher adLauncher = holder.launcher;
                final Activity activity2 = holder.activity;
                final AdCallback callback = holder.callback;

                // Anonymous login; the outcome goes to ConsentCallback with the launcher, activity
                // and callback captured above.
                AuthMethod anonymousAuth = new AuthMethod("anonymous");
                UnifiedSDK.getInstance().getBackend().login(anonymousAuth, new ConsentCallback(adLauncher, activity2, callback));
            } else {
                // Passes the caller's own callback, not this wrapper, to loadInterstitialAd.
                holder.launcher.loadInterstitialAd(holder.activity, holder.callback);
            }
        } else {
            holder.callback.onDismissed();
        }
    }

}
