/*
 * Shows a three-column grid screen with a native ad in its container, and listens for connectivity
 * changes through a GiftReceiver for as long as the screen is resumed. A back press goes through
 * the shared AdController counters and stored settings. These decide whether an interstitial, a
 * custom ad through CustomIntAds_Activity, or nothing is shown before a callback finishes the
 * screen. An OK result for request 1001 is passed up to the caller and also closes the screen.
 */
package com.personal.adsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.dynamicIsland.lockscreen.R;

import ads.launch.AppItem;
import ads.launch.HostConfig;
import ads.launch.Callback;
import ads.launch.GiftAdapter;
import ads.launch.GiftReceiver;
import ads.launch.AdController;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

public class Sdk_Gift_Data_Activity extends AppCompatActivity {
    public GiftReceiver connectivityReceiver;
    public RecyclerView appList;
    public ArrayList<HostConfig> giftItems;
    public GiftAdapter adapter;
    public TextView noDataView;

    /**
     * The finishing callback is either run directly or stored in AdController.interstitialCallback
     * for an ad to call when it closes. super.onBackPressed is never called, so the screen closes
     * only through that callback.
     */
    @Override
    public void onBackPressed() {
        AdController controller = AdController.getInstance(this);
        Callback callback = new Callback() {
            @Override
            public void onDone() {
                finish();
            }
        };
        int interval = AdController.interstitialInterval;
        // Interstitial handling applies only when preferences are loaded and slot 2 holds a real
        // id. If slot 2 is "na", empty or null, the screen just finishes.
        if (AdController.prefs != null && AdController.interstitialIds[2] != null
                && !AdController.interstitialIds[2].equalsIgnoreCase("na") && !AdController.interstitialIds[2].isEmpty()) {
            AdController.interstitialCallback = callback;
            // Counts every back press that passes the gate, even when interstitials are disabled.
            int clickCount = ++AdController.interstitialClickCount;
            if (AdController.interstitialEnabled == 0) {
                callback.onDone();
            } else {
                // An interstitial is due on every interval-th press, or on every press when
                // interval is 0. With interval 3, presses 3, 6 and 9 qualify, and the others fall
                // through to the custom-ad path.
                if (interval == 0 || clickCount % interval == 0) {
                    AdController.interstitialShowCount++;
                    int howShowAd = AdController.prefs.getInt("app_howShowAdInterstitial", 0);
                    String sequence = AdController.prefs.getString("app_adPlatformSequenceInterstitial", "");
                    String alternate = AdController.prefs.getString("app_alernateAdShowInterstitial", "");
                    controller.interstitialSequence = new ArrayList<>();
                    // Build the platform order: the fixed sequence, or a rotating first platform followed by the sequence
                    if (howShowAd == 0 && !sequence.isEmpty()) {
                        // Mode 0 uses the stored comma list as it is, so "a,b,c" gives a, b, c.
                        String[] platforms = sequence.split(",");
                        for (int i = 0; i < platforms.length; i++) {
                            controller.interstitialSequence.add(platforms[i]);
                        }
                    } else if (howShowAd == 1 && !alternate.isEmpty()) {
                        // Mode 1 puts alternatePlatforms[showCount % length] first, then appends
                        // the sequence entries that differ from it. With alternate "a,b", sequence
                        // "a,b,c" and showCount 3, the first entry is b and the list becomes b, a,
                        // c. The loop checks only indexes 0 to 10.
                        String[] alternatePlatforms = alternate.split(",");
                        for (int i = 0; i <= 10; i++) {
                            if (AdController.interstitialShowCount % alternatePlatforms.length == i) {
                                controller.interstitialSequence.add(alternatePlatforms[i]);
                            }
                        }
                        String[] platforms = sequence.split(",");
                        for (int i = 0; i < platforms.length; i++) {
                            if (controller.interstitialSequence.size() != 0
                                    && !controller.interstitialSequence.get(0).equals(platforms[i])) {
                                controller.interstitialSequence.add(platforms[i]);
                            }
                        }
                    } else {
                        // With no usable configuration the screen is finished straight away
                        // through the stored callback, and the list stays empty so no ad is
                        // requested.
                        Callback pending = AdController.interstitialCallback;
                        if (pending != null) {
                            pending.onDone();
                            AdController.interstitialCallback = null;
                        }
                    }
                    if (controller.interstitialSequence.size() != 0) {
                        // Starts the interstitial with the first platform in the list, then
                        // returns before the reset at the end so the stored callback stays in
                        // place for that ad.
                        controller.showInterstitial(R.mipmap.ad_ic_launcher, controller.interstitialSequence.get(0), this);
                    }
                    return;
                }
                Callback pending;
                // Between due presses, a custom ad is tried when custom ads are on ("1") and slot
                // 1 is not "na". The custom ad screen receives the stored callback as its
                // listener, so closing that screen finishes this one.
                if (AdController.customAdsEnabled.equals("1") && !AdController.interstitialIds[1].equalsIgnoreCase("na")) {
                    AppItem customAd = AdController.getInstance(AdController.currentActivity).getCustomAd("Interstitial");
                    if (customAd != null) {
                        try {
                            CustomIntAds_Activity.launchAd(AdController.currentActivity,
                                    AdController.interstitialCallback, customAd);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // No custom ad is available, so the screen finishes now through the stored
                    // callback.
                    pending = AdController.interstitialCallback;
                    if (pending == null) {
                        return;
                    }
                } else {
                    pending = AdController.interstitialCallback;
                    if (pending == null) {
                        return;
                    }
                }
                pending.onDone();
            }
            // Cleared once the callback has run directly or interstitials are disabled, so no used
            // callback stays in the shared static field.
            AdController.interstitialCallback = null;
        } else {
            callback.onDone();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title and fullscreen
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sdk_activity_giftdata);
        ViewGroup container = findViewById(R.id.native_container);
        // Loads a native ad into native_container using the second native ad unit.
        AdController.getInstance(this).showNative(container, "CBE4C3", "2", AdController.nativeAdUnits[1], "",0);
        // Installs a VM policy with nothing enabled. It replaces any VM policy set earlier for the
        // whole process, not just for this screen.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        appList = findViewById(R.id.rvApplist);
        noDataView = findViewById(R.id.noData);
        appList.setHasFixedSize(true);

        // Three items per row.
        final int numberOfColumns = 3;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, numberOfColumns);
        appList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1001 with RESULT_OK closes this screen and reports OK to its own caller. A
        // cancelled result leaves the screen open.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so that the receiver is registered only while the screen is in the
        // foreground.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume, replacing the reference whose receiver onPause
        // just unregistered.
        connectivityReceiver = new GiftReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
