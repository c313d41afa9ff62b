/*
 * A plain data holder with public, mutable fields. It is filled once by the long constructor and
 * afterwards read and changed directly; IslandListListener, for example, reads pendingIntent to
 * open the notification. The posts grouped under this entry live in groupedNotifications, which
 * keeps them in the order they were first added.
 */
package model;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import action.NotificationAction;

/**
 * One notification as the island shows it: a group entry, with the posts of its group kept by key
 * in groupedNotifications.
 */
public class NotificationInfo {
    public String id;
    public Bitmap appIcon;
    public Bitmap senderIcon;
    public String title;
    public String text;
    public String packageName;
    public long postTime;
    public PendingIntent pendingIntent;
    public ArrayList<NotificationAction> actions;
    public String bigText;
    public String appName;
    public boolean isClearable;
    public int color;
    public Bitmap picture;
    public String groupKey;
    public String key;
    public boolean isGroupConversation;
    public boolean isAppGroup;
    public boolean isGroup;
    public boolean isOngoing;
    public String tag;
    public int uid;
    public String template;
    public CharSequence substName;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public boolean chronometerRunning;
    /**
     * Final and created empty with each instance, so it is never null. Putting an existing key
     * again replaces that entry's value without moving its place in the order.
     */
    public final LinkedHashMap<String, NotificationInfo> groupedNotifications = new LinkedHashMap<>();

    /**
     * Arguments are stored as given, nulls included, and only references are assigned. The
     * bitmaps, intent and action list are therefore shared with the caller rather than copied.
     */
    public NotificationInfo(String id, Bitmap appIcon, Bitmap senderIcon, String title, String text, int count, String packageName,
                            long postTime, PendingIntent pendingIntent, ArrayList actions, String bigText, String appName,
                            boolean isClearable, int color, Bitmap picture, String groupKey, String key,
                            boolean isGroupConversation, boolean isAppGroup, boolean isGroup, boolean isOngoing, String tag,
                            int uid, String template, CharSequence substName, CharSequence subText, CharSequence titleBig,
                            CharSequence infoText, int progressMax, int progress, boolean progressIndeterminate,
                            CharSequence summaryText, boolean chronometerRunning) {
        this.id = id;
        this.appIcon = appIcon;
        this.senderIcon = senderIcon;
        this.title = title;
        this.text = text;
        this.packageName = packageName;
        this.postTime = postTime;
        this.pendingIntent = pendingIntent;
        // Assigned from a raw ArrayList, so at construction time nothing checks that its elements
        // are NotificationAction.
        this.actions = actions;
        this.bigText = bigText;
        this.appName = appName;
        this.isClearable = isClearable;
        this.color = color;
        this.picture = picture;
        this.groupKey = groupKey;
        this.key = key;
        this.isGroupConversation = isGroupConversation;
        this.isAppGroup = isAppGroup;
        this.isGroup = isGroup;
        this.isOngoing = isOngoing;
        this.tag = tag;
        this.uid = uid;
        this.template = template;
        this.substName = substName;
        this.progressMax = progressMax;
        this.progress = progress;
        this.progressIndeterminate = progressIndeterminate;
        this.chronometerRunning = chronometerRunning;
    }
}
