package com.soldeto.dynamicIsland.lockscreen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soldeto.dynamicIsland.lockscreen.R;

import config.CameraSettings;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The island as the app joins it: the listener service posts, the accessibility service shows. */
@RunWith(RobolectricTestRunner.class)
public class IslandTest {
    CIDL_MAccessibilityService island;
    CIDL_NotificationService listener;

    @Before
    public void connect() {
        island = Robolectric.buildService(CIDL_MAccessibilityService.class).create().get();
        island.onServiceConnected();
        listener = Robolectric.buildService(CIDL_NotificationService.class).create().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Notification.Builder notification(String title, String text) {
        return new Notification.Builder(island, "chat").setContentTitle(title).setContentText(text).setSmallIcon(R.drawable.cidl_ic_bright);
    }

    StatusBarNotification post(int id, String tag, Notification.Builder builder) {
        String pkg = island.getPackageName();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, tag, Process.myUid(), 0, builder.build(),
                Process.myUserHandle(), null, 1000L);
        listener.onNotificationPosted(sbn);
        idle(10);
        return sbn;
    }

    PendingIntent broadcast(String action, int flags) {
        return PendingIntent.getBroadcast(island, 0, new Intent(action), flags);
    }

    static List<Intent> sent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the strip's first icon and returns the card it opens. */
    View openCard() {
        island.smallRecyclerView.getChildAt(0).performClick();
        idle(10);
        return island.bigRecyclerView.getChildAt(0);
    }

    @Test
    public void aPostedNotificationShowsOnTheIslandAndItsRemovalTakesItOff() {
        StatusBarNotification sbn = post(1, null, notification("Anna Lee", "Hello"));

        assertEquals("Anna", text(island.smallRecyclerView.getChildAt(0), R.id.island_small_text_right));
        assertEquals(150, island.statusBarParent.getWidth());
        assertEquals(30, island.statusBarParent.getHeight());

        listener.onNotificationRemoved(sbn);
        idle(10);
        assertTrue(island.notifications.isEmpty());
        assertEquals(View.GONE, island.statusBarParent.getVisibility());
    }

    @Test
    public void postsOfOneGroupMakeOneEntryWithChildrenAndTheSummaryUpdatesIt() {
        post(1, null, notification("Anna", "Hi").setGroup("chat"));
        post(2, null, notification("Ben", "Yo").setGroup("chat"));
        post(3, "chat_summary", notification("2 new messages", "Anna, Ben").setGroup("chat"));

        assertEquals(1, island.notifications.size());
        assertEquals(1, island.notifications.get(0).groupedNotifications.size());
        View card = openCard();
        assertEquals("2 new messages", text(card, R.id.tv_text));
        card.findViewById(R.id.arrow_iv).performClick();
        assertEquals("Yo", text(card, R.id.item_text_b));
    }

    @Test
    public void tappingAnIconOpensItsCardInAFocusableWindow() {
        post(1, null, notification("Anna Lee", "Hello"));

        View card = openCard();

        assertEquals(View.GONE, island.smallRecyclerView.getVisibility());
        assertEquals("Anna Lee", text(card, R.id.tv_text));
        assertEquals("Hello", text(card, R.id.sub_tv_text));
        assertEquals(island.flagsTouchable, island.layoutParams.flags);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, island.layoutParams.width);
    }

    @Test
    public void tappingACardOpensTheNotificationAndCollapsesTheIsland() {
        post(1, null, notification("Anna", "Hello").setContentIntent(broadcast("open", PendingIntent.FLAG_IMMUTABLE)));

        openCard().performClick();
        idle(700);

        assertEquals("open", sent().get(0).getAction());
        assertEquals(View.VISIBLE, island.smallRecyclerView.getVisibility());
        assertEquals(View.GONE, island.bigRecyclerView.getVisibility());
        assertEquals(150, island.statusBarParent.getWidth());
    }

    @Test
    public void anActionButtonFiresItsPendingIntent() {
        post(1, null, notification("Mail", "New mail").addAction(new Notification.Action.Builder(
                R.drawable.cidl_ic_bright, "Archive", broadcast("archive", PendingIntent.FLAG_IMMUTABLE)).build()));
        View card = openCard();
        card.findViewById(R.id.arrow_iv).performClick();
        ViewGroup actions = card.findViewById(R.id.notification_action_container);

        assertEquals("Archive", ((TextView) actions.getChildAt(0)).getText().toString());
        actions.getChildAt(0).performClick();
        idle(10);

        assertEquals("archive", sent().get(0).getAction());
        assertEquals(View.GONE, actions.getVisibility());
    }

    @Test
    public void aReplyReachesThePendingIntentThroughRemoteInputFromButtonOrKeyboard() {
        post(1, null, notification("Anna", "Lunch?").addAction(new Notification.Action.Builder(
                R.drawable.cidl_ic_bright, "Reply", broadcast("reply", PendingIntent.FLAG_MUTABLE))
                .addRemoteInput(new RemoteInput.Builder("answer").build()).build()));
        View card = openCard();
        card.findViewById(R.id.arrow_iv).performClick();
        View action = ((ViewGroup) card.findViewById(R.id.notification_action_container)).getChildAt(0);
        EditText reply = card.findViewById(R.id.ed_reply);

        action.performClick();
        idle(10);
        reply.setText("Yes");
        card.findViewById(R.id.iv_send_reply).performClick();
        action.performClick();
        idle(10);
        reply.setText("At one");
        reply.onEditorAction(4);

        assertEquals("Yes", RemoteInput.getResultsFromIntent(sent().get(0)).getCharSequence("answer"));
        assertEquals("At one", RemoteInput.getResultsFromIntent(sent().get(1)).getCharSequence("answer"));
        assertEquals(View.GONE, card.findViewById(R.id.notification_material_reply_container).getVisibility());
    }

    @Test
    public void cameraSettingsMoveAndResizeTheIslandWindow() {
        CameraSettings settings = new CameraSettings(island);

        settings.setCameraCount(2);
        settings.setCameraPosition(3);
        settings.setYPosition(12);
        settings.setHeight(36);
        idle(10);

        assertEquals(180, island.statusBarParent.getWidth());
        assertEquals(36, island.statusBarParent.getHeight());
        assertEquals(Gravity.TOP | Gravity.END, island.layoutParams.gravity);
        assertEquals(12, island.layoutParams.y);
    }

    @Test
    public void theColourSettingRecoloursTheIslandText() {
        post(1, null, notification("Anna", "Hello"));

        new CameraSettings(island).preferences.edit().putInt("default_color", 0xFFFF0000).apply();
        idle(10);

        assertEquals(0xFFFF0000, ((TextView) island.smallRecyclerView.getChildAt(0).findViewById(R.id.island_small_text_right)).getCurrentTextColor());
    }

    @Test
    public void lockingTheScreenHidesTheIslandUnlessItMayShowOnTheLockScreen() {
        post(1, null, notification("Anna", "Hello"));
        shadowOf((KeyguardManager) island.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);

        island.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(1000);

        assertEquals(View.GONE, island.statusBarParent.getVisibility());
    }
}
