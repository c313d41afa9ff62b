/*
 * Runs as an accessibility service that draws a notification "island" near the top of the screen
 * in a TYPE_ACCESSIBILITY_OVERLAY window. onServiceConnected builds the window, the two adapters,
 * the receivers and the preference listener. Notification data arrives as local broadcasts, is
 * merged into the notifications list, and refreshIsland then resizes the window and views to
 * match. Sizes are pushed through the one shared layoutParams object and repeated
 * windowManager.updateViewLayout calls, with delayed Handler callbacks that hide the overlay once
 * the list is empty. Screen, keyguard, system UI and preference events set the inKeyguard,
 * systemUiVisible and gestureControlEnabled flags, which refreshIsland checks before it shows
 * anything.
 */
package com.soldeto.dynamicIsland.lockscreen.services;

import android.accessibilityservice.AccessibilityService;
import android.animation.LayoutTransition;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notification.NotificationIconAdapter;
import app.notification.NotificationListAdapter;

import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.views.CIDL_CustomRecyclerView;
import com.soldeto.dynamicIsland.lockscreen.views.CIDL_StatusBarParentView;


import config.CameraSettings;

import model.NotificationInfo;

import utils.DimensionUtils;
import utils.IconLoader;
import utils.SpacingDecoration;

import java.util.ArrayList;
import java.util.Calendar;

import listeners.IslandIconListener;
import listeners.IslandListListener;

public class CIDL_MAccessibilityService extends AccessibilityService {
    /**
     * Backs smallAdapter directly. The receiver appends an entry only when no entry has the same
     * groupKey, so posts keep at most one top-level entry per groupKey and merge later posts into
     * it.
     */
    public final ArrayList<NotificationInfo> notifications = new ArrayList<>();
    /**
     * Backs bigAdapter, which shows the expanded list in bigRecyclerView.
     */
    public final ArrayList<NotificationInfo> expandedNotifications = new ArrayList<>();
    public View statusBarParent;
    public NotificationIconAdapter smallAdapter;
    public NotificationListAdapter bigAdapter;
    public RecyclerView smallRecyclerView;
    public Handler handler;
    /**
     * When false, refreshIsland returns before resizing anything. It is reloaded from the
     * CONTROL_GESTURE preference, which defaults to true.
     */
    public boolean gestureControlEnabled = true;
    /**
     * Set by screenReceiver from KeyguardManager on screen on, screen off and user-present
     * broadcasts.
     */
    public boolean inKeyguard;
    /**
     * True while the last system UI visibility change had SYSTEM_UI_FLAG_FULLSCREEN set;
     * refreshIsland then shows nothing unless full-screen display is allowed.
     */
    public boolean systemUiVisible;
    /**
     * Whole window flag sets that updateWindowFlags swaps in; flagsNormal is also the initial
     * value set in onServiceConnected.
     */
    public int flagsNormal = 8913704;
    public int flagsTouchable = 8913696;
    /**
     * Margin saved by updateMargins(true); 0 means nothing is saved.
     */
    public int savedMargin;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public CIDL_StatusBarParentView statusBarLayout;
    public CameraSettings settings;
    public LinearLayout islandParentLayout;
    public CIDL_CustomRecyclerView bigRecyclerView;
    /**
     * Secure setting that lists enabled accessibility services; accessibilityObserver watches it.
     */
    public final static Uri accessibilityServicesUri = Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
    /**
     * Static, yet the constructor assigns it, so it refers to the observer of the most recently
     * constructed service instance.
     */
    public static AccessibilityObserver accessibilityObserver;
    /**
     * Created during construction, so observer callbacks run on the looper of the constructing
     * thread.
     */
    public final Handler mainHandler = new Handler();

    public Context appContext;
    public IconLoader iconLoader;

    /**
     * Island height in scaled units; every use multiplies it by scaledDensity. onServiceConnected
     * and the Y_HEIGHT preference overwrite it from settings.
     */
    public int islandHeight = 30;
    /**
     * Multiplied by scaledDensity only for the first window setup. After applyCameraSettings it
     * holds a pixel width, which the show paths assign to layoutParams.width directly.
     */
    public int islandWidth = 150;
    /**
     * Window widths in scaled units for one, two and three cameras, chosen by the CAM_COUNT
     * preference.
     */
    public int singleCamWidth = 150;
    public int doubleCamWidth = 180;
    public int tripleCamWidth = 200;
    /**
     * Horizontal inset of islandTopLayout. applyCameraSettings stores a pixel value here (25, 50
     * or 75 scaled units).
     */
    public int cameraMargin = 25;
    /**
     * 1 puts the island at the start, 2 centers it, 3 puts it at the end. Any other value leaves
     * margins and gravity unchanged in both margin methods.
     */
    public int cameraPosition = 1;
    public LinearLayout islandTopLayout;

    /**
     * Field initializers run before the constructor body, so mainHandler already exists when the
     * observer is built around it.
     */
    public CIDL_MAccessibilityService() {
        accessibilityObserver = new AccessibilityObserver(this.mainHandler);
    }

    /**
     * Watches the enabled-services setting so the service can stop its own pending work once it is
     * switched off.
     */
    public class AccessibilityObserver extends ContentObserver {
        public AccessibilityObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Only a change to the services URI counts. If DimensionUtils reports accessibility as
            // disabled for this service, all queued mainHandler callbacks are dropped and the
            // observer unregisters itself; any error from unregistering is ignored.
            if (accessibilityServicesUri.equals(uri) && !DimensionUtils.isAccessibilityEnabled(CIDL_MAccessibilityService.this)) {
                mainHandler.removeCallbacksAndMessages(null);
                try {
                    getContentResolver().unregisterContentObserver(accessibilityObserver);
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * Posted by showIsland to run 3 s later. It checks the list when it runs, so a notification
     * that arrives in between keeps the island on screen.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (notifications.size() == 0) {
                hideIsland();
            }
        }
    };
    /**
     * While true, refreshIsland skips its resize and delayed hide. hideIsland and
     * ExpandIslandRunnable reset it to false.
     */
    public boolean suppressed = false;
    /**
     * Icon position that ExpandIslandRunnable scrolls to, used only when it is below the adapter's
     * item count.
     */
    public int scrollTarget = 0;
    public SharedPreferences prefs;
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    /**
     * Turns one notification broadcast into an add, merge or removal in notifications, then
     * redraws the island and both lists.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The action must equal "from_notification_service" followed by this package name.
                // The filter also lists the screen actions, which fail this test and are ignored
                // here.
                if (intent.getAction().matches(new StringBuilder("from_notification_service").append(context.getPackageName()).toString()) && intent.getAction().equals(new StringBuilder("from_notification_service").append(context.getPackageName()).toString())) {
                    // Only supplies the fallback postTime: the current time in milliseconds when
                    // the extra is absent.
                    Calendar instance = Calendar.getInstance();
                    CharSequence substName = intent.getCharSequenceExtra("substName");
                    CharSequence subText = intent.getCharSequenceExtra("subText");
                    CharSequence titleBig = intent.getCharSequenceExtra("titleBig");
                    CharSequence summaryText = intent.getCharSequenceExtra("summaryText");
                    CharSequence infoText = intent.getCharSequenceExtra("info_text");
                    int progressMax = intent.getIntExtra("progressMax", 0);
                    int progress = intent.getIntExtra("progress", 0);
                    boolean progressIndeterminate = intent.getBooleanExtra("progressIndeterminate", false);
                    boolean showChronometer = intent.getBooleanExtra("showChronometer", false);
                    boolean groupConversation = intent.getBooleanExtra("isGroupConversation", false);
                    boolean appGroup = intent.getBooleanExtra("isAppGroup", false);
                    boolean group = intent.getBooleanExtra("isGroup", false);
                    boolean ongoing = intent.getBooleanExtra("isOngoing", false);
                    String tag = intent.getStringExtra("tag");
                    // A missing tag becomes empty so the later toLowerCase().contains("summary")
                    // test cannot see null.
                    if (tag == null) {
                        tag = "";
                    }

                    int uid = intent.getIntExtra("uId", 0);
                    String template = intent.getStringExtra("template");
                    // A missing template becomes empty so the equals checks against "InboxStyle"
                    // and "" work.
                    if (template == null) {
                        template = "";
                    }

                    String id = intent.getStringExtra("id");
                    // Without group_key or key extras, both fall back to id. Then key equals
                    // groupKey and the post counts as a group entry below.
                    String groupKey = intent.getStringExtra("group_key");
                    if (groupKey == null) {
                        groupKey = id;
                    }

                    String key = intent.getStringExtra("key");
                    if (key == null) {
                        key = id;
                    }

                    String packageName = intent.getStringExtra("package");
                    String appName = intent.getStringExtra("appName");
                    CharSequence titleExtra = intent.getCharSequenceExtra("title");
                    String title = titleExtra == null ? "" : String.valueOf(titleExtra);
                    CharSequence textExtra = intent.getCharSequenceExtra("text");
                    String text = textExtra == null ? "" : String.valueOf(textExtra);
                    CharSequence bigTextExtra = intent.getCharSequenceExtra("bigText");
                    String bigText = bigTextExtra == null ? "" : String.valueOf(bigTextExtra);
                    // Color falls back to the noti_action_text_color resource when the extra is
                    // absent.
                    int colorExtra = intent.getIntExtra("TypedValues.Custom.S_COLOR",
                            CIDL_MAccessibilityService.this.getResources().getColor(R.color.noti_action_text_color));
                    // Dark colors are replaced by white
                    if (Color.red(colorExtra) < 170 && Color.blue(colorExtra) < 170 && Color.green(colorExtra) < 170) {
                        colorExtra = Color.WHITE;
                    }

                    // A missing isAdded counts as a post, not a removal; a missing isClearable
                    // counts as clearable.
                    boolean clearable = intent.getBooleanExtra("isClearable", true);
                    boolean added = intent.getBooleanExtra("isAdded", true);
                    long postTime = intent.getLongExtra("postTime", instance.getTime().getTime());
                    // The three images arrive as byte arrays and iconLoader turns them into
                    // bitmaps.
                    Bitmap icon = iconLoader.toBitmap(intent.getByteArrayExtra("icon"));
                    Bitmap largeIcon = iconLoader.toBitmap(intent.getByteArrayExtra("largeIcon"));
                    Bitmap picture = iconLoader.toBitmap(intent.getByteArrayExtra("picture"));
                    PendingIntent pendingIntent = intent.getParcelableExtra("pendingIntent");
                    
                    // Any exception while reading the actions list leaves it null, and the
                    // notification is still stored.
                    ArrayList actionsList = null;
                    try {
                        actionsList = intent.getParcelableArrayListExtra("actions");
                    } catch (Exception e) {}

                    if (added) {
                        NotificationInfo info = new NotificationInfo(id, icon, largeIcon, title, text, 0, packageName, postTime, pendingIntent, actionsList, bigText, appName, clearable, colorExtra, picture, groupKey, key, groupConversation, appGroup, group, ongoing, tag, uid, template, substName, subText, titleBig, infoText, progressMax, progress, progressIndeterminate, summaryText, showChronometer);
                        // The scan does not stop at a match, so the last entry with this groupKey
                        // wins. With one entry per groupKey, that is the only match.
                        int existingIndex = 0;
                        boolean found = false;
                        for (int i = 0; i < notifications.size(); i++) {
                            if (notifications.get(i).groupKey.equals(groupKey)) {
                                existingIndex = i;
                                found = true;
                            }
                        }

                        // Example: key "k1" with groupKey "k1" is a group entry, while key "k2"
                        // under groupKey "k1" is a child.
                        boolean isGroupEntry = groupKey.equals(key);
                        // Clearable state and progress are copied on every match, whichever branch
                        // follows.
                        if (found) {
                            notifications.get(existingIndex).isClearable = clearable;
                            notifications.get(existingIndex).progress = progress;
                            notifications.get(existingIndex).progressMax = progressMax;
                            notifications.get(existingIndex).progressIndeterminate = progressIndeterminate;
                            // Posts that are not group entries, not InboxStyle and whose tag has
                            // no "summary" become children keyed by key, so a repost with the same
                            // key replaces the child.
                            if (!isGroupEntry && !info.template.equals("InboxStyle") && !info.tag.toLowerCase().contains("summary")) {
                                // Two package names are special-cased: the first skips children
                                // whose template is empty, and the second skips children whose id
                                // is "0". Those posts update only the progress fields above.
                                if ((!info.packageName.equals("com.whatsapp") || !info.template.equals("")) && (!info.packageName.equals("com.google.android.gm") || !info.id.equals("0"))) {
                                    notifications.get(existingIndex).groupedNotifications.put(key, info);
                                }
                            } else {
                                notifications.get(existingIndex).substName = info.substName;
                                notifications.get(existingIndex).text = info.text;
                                notifications.get(existingIndex).title = info.title;
                                notifications.get(existingIndex).postTime = info.postTime;
                                notifications.get(existingIndex).uid = info.uid;
                                notifications.get(existingIndex).color = info.color;
                                notifications.get(existingIndex).packageName = info.packageName;
                                notifications.get(existingIndex).appIcon = info.appIcon;
                                notifications.get(existingIndex).picture = info.picture;
                                notifications.get(existingIndex).appName = info.appName;
                                notifications.get(existingIndex).bigText = info.bigText;
                                notifications.get(existingIndex).isClearable = info.isClearable;
                                notifications.get(existingIndex).senderIcon = info.senderIcon;
                                notifications.get(existingIndex).pendingIntent = info.pendingIntent;
                                notifications.get(existingIndex).id = info.id;
                                notifications.get(existingIndex).template = info.template;
                                notifications.get(existingIndex).key = info.key;
                                notifications.get(existingIndex).groupKey = info.groupKey;
                                notifications.get(existingIndex).isGroupConversation = info.isGroupConversation;
                                notifications.get(existingIndex).isAppGroup = info.isAppGroup;
                                notifications.get(existingIndex).isGroup = info.isGroup;
                                notifications.get(existingIndex).isOngoing = info.isOngoing;
                                notifications.get(existingIndex).tag = info.tag;
                                notifications.get(existingIndex).progress = info.progress;
                                notifications.get(existingIndex).progressMax = info.progressMax;
                                notifications.get(existingIndex).progressIndeterminate = info.progressIndeterminate;
                            }
                        } else {
                            // A new group goes to the end of the list; refreshIsland then scrolls
                            // the icon row to its last item, so the newest group shows.
                            notifications.add(info);
                        }
                    } else {
                        // Walks backwards so that removing an item does not shift indices still to
                        // be visited. It removes every top-level entry whose key matches.
                        for (int size = notifications.size() - 1; size >= 0; size--) {
                            if (notifications.get(size).key.equals(key)) {
                                notifications.remove(size);
                            }
                        }
                    }

                    // The island is resized before the adapters redraw, and the adapters use the
                    // same notifications list that was just changed.
                    refreshIsland();
                    smallAdapter.notifyDataSetChanged();
                    bigAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Tracks whether the keyguard is active each time the screen turns on or off or the user
     * unlocks.
     */
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            KeyguardManager keyguardManager = (KeyguardManager)appContext.getSystemService(KEYGUARD_SERVICE);
            if (intent.getAction().equals("android.intent.action.USER_PRESENT") || intent.getAction().equals("android.intent.action.SCREEN_OFF") || intent.getAction().equals("android.intent.action.SCREEN_ON")) {

                // On the lock screen, if lock-screen display is not allowed, hideIsland collapses
                // the window and expandIsland then schedules ExpandIslandRunnable, which hides it
                // again 500 ms later if the list is empty.
                if (keyguardManager.inKeyguardRestrictedInputMode()) {
                    inKeyguard = true;
                    if (!DimensionUtils.canShowOnLockScreen(appContext)) {
                        hideIsland();
                        expandIsland();
                    }

                } else {
                    inKeyguard = false;
                }
            }
        }
    };

    /**
     * An int extra equal to 0 under this key makes the service disable itself; a missing extra
     * reads as -1. Exceptions, such as one from a null intent, are swallowed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent.getIntExtra("com.control.center.intent.MESSAGE", -1) == 0) {
                disableSelf();
            }
        } catch (Exception e) {}

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        try {
            if (event.getPackageName() != null) {
                event.getEventType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterrupt() {}

    /**
     * Compact mode saves the current margin and uses 25 scaled units, for example 25 × 2.75 = 68
     * px after truncation. Leaving compact mode restores the saved value; outside compact mode
     * (nothing saved, 0) the margin stays.
     */
    public final void updateMargins(boolean compact) {
        if (compact) {
            savedMargin = cameraMargin;
            cameraMargin = (int) (25.0f * getResources().getDisplayMetrics().scaledDensity);
        } else if (savedMargin != 0) {
            cameraMargin = savedMargin;
            savedMargin = 0;
        }
        // The inset goes on the side the camera sits: left for position 1, right for position 3,
        // none for centered position 2.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) islandTopLayout.getLayoutParams();
        if (cameraPosition == 1) {
            layoutParams2.leftMargin = cameraMargin;
            layoutParams2.rightMargin = 0;
        }
        if (cameraPosition == 2) {
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = 0;
        }
        if (cameraPosition == 3) {
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = cameraMargin;
        }
        islandTopLayout.setLayoutParams(layoutParams2);
    }

    /**
     * Replaces the whole flags value, then pushes layoutParams, so any width or height already
     * written into layoutParams is applied in the same call.
     */
    public void updateWindowFlags(boolean touchable) {
        if (touchable) {
            layoutParams.flags = flagsTouchable;
        } else {
            layoutParams.flags = flagsNormal;
        }
        windowManager.updateViewLayout(statusBarParent, layoutParams);
    }

    /**
     * Margins are restored and flags reset first. The window then grows to 170 scaled units (for
     * example 170 × 2.75 = 467 px), the island parent drops to zero width at islandHeight, and the
     * icon row replaces the big list. After 500 ms, ExpandIslandRunnable widens the island again
     * or hides it if nothing is left.
     */
    public void expandIsland() {
        updateMargins(false);
        updateWindowFlags(false);
        layoutParams.height = (int) (170.0f * getResources().getDisplayMetrics().scaledDensity);
        windowManager.updateViewLayout(statusBarParent, layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) islandParentLayout.getLayoutParams();
        layoutParams2.width = (int) (0.0f * getResources().getDisplayMetrics().scaledDensity);
        layoutParams2.height = (int) (islandHeight * getResources().getDisplayMetrics().scaledDensity);
        islandParentLayout.setLayoutParams(layoutParams2);
        smallRecyclerView.setVisibility(View.VISIBLE);
        bigRecyclerView.setVisibility(View.GONE);
        // The new Handler binds to the calling thread's looper. The posted runnable is not kept,
        // so nothing here cancels it.
        new Handler().postDelayed(new ExpandIslandRunnable(), 500);
    }

    /**
     * Collapses the window to 0 × 0 and sets the view to GONE, but keeps it attached;
     * refreshIsland and showIsland set it visible again.
     */
    public void hideIsland() {
        updateWindowFlags(false);
        layoutParams.height = (int) (0.0f * getResources().getDisplayMetrics().scaledDensity);
        layoutParams.width = (int) (0.0f * getResources().getDisplayMetrics().scaledDensity);
        windowManager.updateViewLayout(statusBarParent, layoutParams);
        statusBarParent.setVisibility(View.GONE);
        suppressed = false;
    }

    /**
     * Second stage of expandIsland. If the list is empty it hides; otherwise it sets the window to
     * islandHeight and the pixel islandWidth, and after another 100 ms it lets the island parent
     * fill the window.
     */
    public class ExpandIslandRunnable implements Runnable {
        public ExpandIslandRunnable() {}

        @Override
        public void run() {
            suppressed = false;
            if (notifications.size() == 0) {
                hideIsland();
                return;
            }
            layoutParams.height = (int) (islandHeight * getResources().getDisplayMetrics().scaledDensity);
            layoutParams.width = islandWidth;
            windowManager.updateViewLayout(statusBarParent, layoutParams);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) islandParentLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    islandParentLayout.setLayoutParams(layoutParams);
                    // Example: with 3 icons, scrollTarget values 0 to 2 scroll the row and 3 or
                    // more leave it where it is.
                    if (smallAdapter.getItemCount() > scrollTarget) {
                        smallRecyclerView.scrollToPosition(scrollTarget);
                    }
                }
            }, 100);
        }
    }

    /**
     * Runs after every notification change and when the system UI leaves full screen. The guards
     * run in order: gesture control off, keyguard without lock-screen permission, suppressed, then
     * full screen without permission. Each returns before any resize.
     */
    public void refreshIsland() {
        statusBarParent.setVisibility(View.VISIBLE);
        // With an empty list, expandIsland then hideIsland leaves the window at 0 × 0. The
        // visibility set just above is undone by hideIsland.
        if (notifications.size() == 0) {
            expandIsland();
            hideIsland();
        }
        if (!gestureControlEnabled) {
            return;
        }
        if (inKeyguard && !DimensionUtils.canShowOnLockScreen(appContext)) {
            return;
        }
        if (!suppressed) {
            if (systemUiVisible && !DimensionUtils.canShowInFullScreen(appContext)) {
                return;
            }
            if (notifications.size() == 0) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) islandParentLayout.getLayoutParams();
                layoutParams2.width = (int) (0.0f * getResources().getDisplayMetrics().scaledDensity);
                islandParentLayout.setLayoutParams(layoutParams2);

            } else {
                // Reads the height from settings each time rather than from islandHeight, so a
                // stored change shows even before the Y_HEIGHT handler runs.
                layoutParams.height = (int) (settings.getIslandHeight() * getResources().getDisplayMetrics().scaledDensity);
                layoutParams.width = islandWidth;
                windowManager.updateViewLayout(statusBarParent, layoutParams);

                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) islandParentLayout.getLayoutParams();

                layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams3.height = ViewGroup.LayoutParams.MATCH_PARENT;
                islandParentLayout.setLayoutParams(layoutParams3);
                // Scrolls to the last icon, which is the newest group; for example, 4 icons scroll
                // to position 3.
                if (smallAdapter.getItemCount() >= 1) {
                    smallRecyclerView.scrollToPosition(smallAdapter.getItemCount() - 1);
                }
            }
            // One second later, the island hides if the list has emptied in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(notifications.size() == 0) {
                        hideIsland();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Shows the island without the guards that refreshIsland checks, then restarts the 3 s
     * hideRunnable. Removing it first means repeated calls push the hide back to 3 s after the
     * last call. It needs the handler created in onServiceConnected.
     */
    public void showIsland() {
        statusBarParent.setVisibility(View.VISIBLE);
        layoutParams.height = (int) (settings.getIslandHeight() * getResources().getDisplayMetrics().scaledDensity);
        layoutParams.width = islandWidth;
        windowManager.updateViewLayout(statusBarParent, layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) islandParentLayout.getLayoutParams();
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        islandParentLayout.setLayoutParams(layoutParams2);
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 3000);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Caps text scaling at 1.3. For example, with a system font scale of 1.5 and density 2.75,
        // scaledDensity becomes 1.3 × 2.75 = 3.575, so every scaled-unit size computed afterwards
        // grows by at most 1.3×. Scales at or below 1.3 are left as they are.
        if (configuration.fontScale > 1.3f) {
            configuration.fontScale = 1.3f;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
            getResources().updateConfiguration(configuration, displayMetrics);
        }
    }

    /**
     * Each key is tested on its own. Most branches end in showIsland, so a settings change is
     * visible at once and auto-hides after 3 s if there are no notifications.
     */
    public void onPreferenceChanged(String key) {
        if (key.equals("default_color")) {
            iconLoader.textColor = settings.getDefaultColor();
            smallAdapter.notifyDataSetChanged();
        }
        if (key.equals("SHOW_IN_FULL_SCREEN")) {
            showIsland();
        }
        if (key.equals("CONTROL_GESTURE")) {
            // Reads the stored value with a default of true, then hides or shows the island to
            // match.
            gestureControlEnabled = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("CONTROL_GESTURE",true);
            if (!gestureControlEnabled) {
                hideIsland();
            } else {
                showIsland();
            }
        }
        if (key.equals("SHOW_IN_LOCK")) {
            showIsland();
        }
        if (key.equals("CAM_COUNT")  || key.equals("CAM_POS")) {
            applyCameraSettings();
            showIsland();
        }
        if (key.equals("Y_POS")) {
            // Vertical offset from the top in scaled units; for example, a value of 10 at 2.75
            // gives 27 px.
            layoutParams.y = (int) (settings.getYPosition() * getResources().getDisplayMetrics().scaledDensity);
            windowManager.updateViewLayout(statusBarParent, layoutParams);
            showIsland();
        }
        if (key.equals("Y_HEIGHT")) {
            // Storing the new height in the field lets the expand steps use it, since those read
            // islandHeight rather than settings.
            islandHeight = settings.getIslandHeight();
            layoutParams.height = (int) (islandHeight * getResources().getDisplayMetrics().scaledDensity);
            windowManager.updateViewLayout(statusBarParent, layoutParams);
            islandParentLayout.requestLayout();
            showIsland();
        }
    }

    /**
     * Maps the camera count to a window width and inset, for example 2 cameras at 2.75 density
     * give 180 × 2.75 = 495 px wide with a 50 × 2.75 = 137 px inset. Counts other than 1 to 3 keep
     * the previous window width with a 25-unit inset. The window is then anchored to the camera's
     * side by gravity.
     */
    public final void applyCameraSettings() {
        // Defaults are a centered camera (position 2) and one camera.
        cameraPosition = settings.preferences.getInt("CAM_POS", 2);
        int camCount = settings.preferences.getInt("CAM_COUNT", 1);
        cameraMargin = (int) (25.0f * getResources().getDisplayMetrics().scaledDensity);
        if (camCount == 1) {
            layoutParams.width = (int) (singleCamWidth * getResources().getDisplayMetrics().scaledDensity);
        }
        if (camCount == 2) {
            cameraMargin = (int) (50.0f * getResources().getDisplayMetrics().scaledDensity);
            layoutParams.width = (int) (doubleCamWidth * getResources().getDisplayMetrics().scaledDensity);
        }
        if (camCount == 3) {
            layoutParams.width = (int) (tripleCamWidth * getResources().getDisplayMetrics().scaledDensity);
            cameraMargin = (int) (75.0f * getResources().getDisplayMetrics().scaledDensity);
        }
        // islandWidth now holds pixels, and later show paths copy it into the window width
        // unchanged.
        islandWidth = layoutParams.width;
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) islandTopLayout.getLayoutParams();
        if (cameraPosition == 1) {
            layoutParams.gravity = Gravity.START|Gravity.TOP;
            windowManager.updateViewLayout(statusBarParent, layoutParams);
            layoutParams2.leftMargin = cameraMargin;
            layoutParams2.rightMargin = 0;
        }
        if (cameraPosition == 2) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
            windowManager.updateViewLayout(statusBarParent, layoutParams);
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = 0;
        }
        if (cameraPosition == 3) {
            layoutParams.gravity = Gravity.TOP|Gravity.END;
            windowManager.updateViewLayout(statusBarParent, layoutParams);
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = cameraMargin;
        }
        islandTopLayout.setLayoutParams(layoutParams2);
        // Requests a new layout so the island parent picks up the new window size and margins.
        islandParentLayout.requestLayout();
    }

    @Override
    public void onDestroy() {
        // Detaches the overlay before unregistering listeners. appContext is set only in
        // onServiceConnected, which the receiver unregistration below relies on.
        if (windowManager != null && statusBarParent != null) {
            windowManager.removeView(statusBarParent);
        }
        if (prefs != null && preferenceListener != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
        if (notificationReceiver != null) {
            // Unregister the receiver from the local broadcast manager
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(notificationReceiver);
        }
        if (screenReceiver != null) {
            appContext.unregisterReceiver(screenReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected() {
        // The theme is set before inflation so the inflated layout resolves AppTheme attributes.
        setTheme(R.style.AppTheme);
        settings = new CameraSettings(this);
        // The saved height, which the expand steps use as refresh and show do.
        islandHeight = settings.getIslandHeight();
        handler = new Handler();
        iconLoader = new IconLoader(this);
        appContext = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // Offsets the window from the top by the saved Y position in scaled units.
        layoutParams.y = (int) (settings.getYPosition() * getResources().getDisplayMetrics().scaledDensity);
        layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        layoutParams.gravity = Gravity.TOP|Gravity.CENTER;
        layoutParams.flags = flagsNormal;
        // The window starts at 150 scaled units wide and zero high, so nothing shows until
        // refreshIsland or showIsland sets a height.
        layoutParams.width = (int) (islandWidth * getResources().getDisplayMetrics().scaledDensity);
        layoutParams.height = (int) (0 * getResources().getDisplayMetrics().scaledDensity);
        layoutParams.format = PixelFormat.TRANSLUCENT;

        // Inflated with no parent, because the window manager becomes its parent through addView
        // below.
        statusBarLayout = (CIDL_StatusBarParentView) LayoutInflater.from(this).inflate(R.layout.cidl_status_bar, null);
        statusBarLayout.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // While the full-screen flag of the visibility is clear, the island refreshes; while
                // it is set, the island hides unless full-screen display is allowed.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    systemUiVisible = false;
                    refreshIsland();
                } else {
                    systemUiVisible = true;
                    if (!DimensionUtils.canShowInFullScreen(appContext)) {
                        hideIsland();
                    }
                }
            }
        });
        statusBarParent = statusBarLayout.findViewById(R.id.statusbar_parent);
        islandParentLayout = statusBarLayout.findViewById(R.id.island_parent_layout);
        // Clips the island's content to its outline so children do not draw past the island's
        // shape.
        islandParentLayout.setClipToOutline(true);
        islandTopLayout = statusBarLayout.findViewById(R.id.island_top_layout);

        // Tapping the overlay runs expandIsland's two-stage resize.
        statusBarParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandIsland();
            }
        });

        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        // On API 28 and later, the window may extend into a display cutout on the short edges,
        // where the camera sits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        try {
            // If adding the overlay fails, the user sees a toast and setup continues.
            windowManager.addView(statusBarLayout, layoutParams);

        } catch (Exception unused) {
            Toast.makeText(this, "Unfortunately something didn't work. Please try again or contact the developer.", Toast.LENGTH_LONG).show();
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Kept in a field because SharedPreferences does not hold a strong reference to its
        // listeners; a listener held only locally could stop receiving changes.
        preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                onPreferenceChanged(key);
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // Screen and unlock broadcasts are system broadcasts, so they go through a context
        // receiver, not the local broadcast manager.
        appContext.registerReceiver(screenReceiver, intentFilter);
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
        getContentResolver().registerContentObserver(accessibilityServicesUri, false, accessibilityObserver);

        // Assumes the inflated island parent has a LayoutTransition; enabling CHANGING animates
        // its size changes.
        islandParentLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        IntentFilter notificationFilter = new IntentFilter();
        // Same action string that notificationReceiver checks.
        notificationFilter.addAction(new StringBuilder("from_notification_service").append(appContext.getPackageName()).toString());
        notificationFilter.addAction("android.intent.action.SCREEN_ON");
        notificationFilter.addAction("android.intent.action.SCREEN_OFF");
        notificationFilter.addAction("android.intent.action.USER_PRESENT");
        try {
            LocalBroadcastManager.getInstance(appContext).registerReceiver(notificationReceiver, notificationFilter);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        bigRecyclerView = statusBarLayout.findViewById(R.id.rv_island_big);
        smallRecyclerView = statusBarLayout.findViewById(R.id.rv_island_small);

        smallAdapter = new NotificationIconAdapter(this, notifications, new IslandIconListener(this));
        smallRecyclerView.setAdapter(smallAdapter);
        smallRecyclerView.setHasFixedSize(true);
        smallRecyclerView.addItemDecoration(new SpacingDecoration(this, R.dimen.small_margin));
        LinearLayoutManager smallLayoutManager = new LinearLayoutManager(1, false);
        // Orientation 0 lays the icons out horizontally; the big list below uses 1, which is
        // vertical.
        smallLayoutManager.setOrientation(0);
        smallRecyclerView.setLayoutManager(smallLayoutManager);

        bigAdapter = new NotificationListAdapter(this, expandedNotifications, new IslandListListener(this));
        LinearLayoutManager bigLayoutManager = new LinearLayoutManager(1, false);
        bigLayoutManager.setOrientation(1);
        bigRecyclerView.setAdapter(bigAdapter);
        bigRecyclerView.setHasFixedSize(true);
        bigRecyclerView.addItemDecoration(new SpacingDecoration(this, R.dimen.small_margin));
        bigRecyclerView.setLayoutManager(bigLayoutManager);
        // Runs last because it needs layoutParams, islandTopLayout and the added window.
        applyCameraSettings();
        super.onServiceConnected();
    }

}
