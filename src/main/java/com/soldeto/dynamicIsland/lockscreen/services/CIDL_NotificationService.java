/*
 * Turns each posted and each removed notification into a local broadcast. broadcastFor builds the
 * shared part: action, ids, package and isAdded. A post adds texts, flags, progress, the template
 * name, icons and picture as PNG bytes, and actions wrapped in NotificationAction. A removal sends
 * only the shared part. Missing extras arrive as null, 0 or false, so the receiver must accept
 * them.
 */
package com.soldeto.dynamicIsland.lockscreen.services;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import action.NotificationAction;
import utils.IconLoader;

/**
 * Hands every posted and every removed notification to the island: a local broadcast with the
 * action "from_notification_service" + package name, read by CIDL_MAccessibilityService's
 * notificationReceiver. Images travel as PNG bytes; a removal carries isAdded false.
 */
public class CIDL_NotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // A new loader per post; it supplies both the app label and the byte encoding of the
        // images.
        IconLoader iconLoader = new IconLoader(this);
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        // true marks this as a post, so the receiver treats it as an addition.
        Intent intent = broadcastFor(sbn, true);
        intent.putExtra("appName", iconLoader.getLabel(sbn.getPackageName()));
        intent.putExtra("title", extras.getCharSequence(Notification.EXTRA_TITLE));
        intent.putExtra("text", extras.getCharSequence(Notification.EXTRA_TEXT));
        intent.putExtra("bigText", extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        intent.putExtra("tag", sbn.getTag());
        intent.putExtra("isClearable", sbn.isClearable());
        intent.putExtra("isOngoing", sbn.isOngoing());
        intent.putExtra("isGroup", sbn.isGroup());
        intent.putExtra("isAppGroup", sbn.isAppGroup());
        intent.putExtra("postTime", sbn.getPostTime());
        intent.putExtra("pendingIntent", notification.contentIntent);
        // getInt returns 0 when the extra is absent, so a notification without progress sends 0
        // out of 0.
        intent.putExtra("progress", extras.getInt(Notification.EXTRA_PROGRESS));
        intent.putExtra("progressMax", extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        // A missing extra reads as false.
        intent.putExtra("progressIndeterminate", extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        intent.putExtra("showChronometer", extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));
        // "android.app.Notification$MessagingStyle" is sent as "MessagingStyle"; no style as "".
        String template = extras.getString(Notification.EXTRA_TEMPLATE, "");
        // The name after the last '$' is kept. With no '$', lastIndexOf returns -1 and
        // substring(0) keeps the whole string, so "" stays "".
        intent.putExtra("template", template.substring(template.lastIndexOf('$') + 1));
        intent.putExtra("icon", iconBytes(iconLoader, notification.getSmallIcon()));
        // A missing small or large icon is sent as null rather than as bytes.
        intent.putExtra("largeIcon", iconBytes(iconLoader, notification.getLargeIcon()));
        // EXTRA_PICTURE is read as a Bitmap and wrapped in a BitmapDrawable so the loader can
        // encode it like the icons.
        Bitmap picture = extras.getParcelable(Notification.EXTRA_PICTURE);
        intent.putExtra("picture", picture == null ? null : iconLoader.toBytes(new BitmapDrawable(getResources(), picture)));
        // With no actions the "actions" extra is left out entirely, so the receiver gets null
        // rather than an empty list.
        if (notification.actions != null) {
            ArrayList<NotificationAction> actions = new ArrayList<>();
            for (Notification.Action action : notification.actions) {
                // Each action's title, icon, intent and remote inputs are copied into a
                // NotificationAction so the list can go into the intent.
                actions.add(new NotificationAction(action.title, action.icon, action.actionIntent, action.getRemoteInputs()));
            }
            intent.putParcelableArrayListExtra("actions", actions);
        }
        // A local broadcast stays inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // A removal carries only the fields broadcastFor sets, with isAdded false.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastFor(sbn, false));
    }

    private Intent broadcastFor(StatusBarNotification sbn, boolean added) {
        // The action is "from_notification_service" followed directly by this app's package name,
        // with no separator.
        Intent intent = new Intent(new StringBuilder("from_notification_service").append(getPackageName()).toString());
        // The id is sent as a String, not an int.
        intent.putExtra("id", String.valueOf(sbn.getId()));
        intent.putExtra("key", sbn.getKey());
        intent.putExtra("group_key", sbn.getGroupKey());
        intent.putExtra("package", sbn.getPackageName());
        intent.putExtra("isAdded", added);
        return intent;
    }

    private byte[] iconBytes(IconLoader iconLoader, Icon icon) {
        // A null icon gives null; otherwise the icon is loaded with this service as its context
        // and then encoded.
        return icon == null ? null : iconLoader.toBytes(icon.loadDrawable(this));
    }
}
