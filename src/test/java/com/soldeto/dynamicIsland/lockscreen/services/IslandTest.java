/*
 * Tests the notification island as two services drive it. Each test builds the accessibility
 * service that draws the island and the notification listener that feeds it. It posts
 * StatusBarNotifications to the listener and advances the paused main looper, then checks the
 * island's views, window layout params and sent broadcasts. PendingIntents here are broadcasts, so
 * firing one shows up in the application's broadcast list. CameraSettings writes reach the running
 * service, and one test drives the home activity's colour dialog to recolour the island text.
 */
package com.soldeto.dynamicIsland.lockscreen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.skydoves.colorpickerview.ColorPickerView;
import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.activites.CIDL_HomeActivity;

import config.CameraSettings;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The island as the app joins it: the listener service posts, the accessibility service shows. */
@RunWith(RobolectricTestRunner.class)
public class IslandTest {
    CIDL_MAccessibilityService island;
    CIDL_NotificationService listener;

    @Before
    public void connect() {
        island = Robolectric.buildService(CIDL_MAccessibilityService.class).create().get();
        // buildService().create() runs only onCreate, so the connection callback that sets up the
        // island window is called by hand.
        island.onServiceConnected();
        // The listener is only created, never connected; post calls its onNotificationPosted
        // directly.
        listener = Robolectric.buildService(CIDL_NotificationService.class).create().get();
    }

    static void idle(long millis) {
        // Moves the paused main-looper clock forward by millis and runs every task that is due by
        // then, delayed animations included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Notification.Builder notification(String title, String text) {
        // Returns the builder unbuilt, so a test can add a group, style or action before post
        // builds it.
        return new Notification.Builder(island, "chat").setContentTitle(title).setContentText(text).setSmallIcon(R.drawable.cidl_ic_bright);
    }

    StatusBarNotification post(int id, String tag, Notification.Builder builder) {
        String pkg = island.getPackageName();
        // A StatusBarNotification's key comes from user, package, id, tag and uid. Two posts with
        // the same id and tag therefore share a key, which the picture test relies on when it
        // posts id 1 twice.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, tag, Process.myUid(), 0, builder.build(),
                Process.myUserHandle(), null, 1000L);
        listener.onNotificationPosted(sbn);
        // Ten milliseconds lets the island's posted updates run before callers read its views.
        idle(10);
        return sbn;
    }

    PendingIntent broadcast(String action, int flags) {
        // Request code 0 is used throughout. The flags set mutability, and only a mutable intent
        // can have reply text filled in when it is sent.
        return PendingIntent.getBroadcast(island, 0, new Intent(action), flags);
    }

    static List<Intent> sent() {
        // Lists every broadcast sent through the application, in order. Firing a broadcast
        // PendingIntent under Robolectric lands here.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the strip's first icon and returns the card it opens. */
    View openCard() {
        // Child 0 is the first icon laid out. Each test posts one entry, or one group, so that
        // icon is always the one just posted.
        island.smallRecyclerView.getChildAt(0).performClick();
        idle(10);
        return island.bigRecyclerView.getChildAt(0);
    }

    @Test
    public void aPostedNotificationShowsOnTheIslandAndItsRemovalTakesItOff() {
        StatusBarNotification sbn = post(1, null, notification("Anna Lee", "Hello"));

        // Only the first word of the title shows, so "Anna Lee" becomes "Anna". The island
        // measures 150 by 30 with the default camera settings.
        assertEquals("Anna", text(island.smallRecyclerView.getChildAt(0), R.id.island_small_text_right));
        assertEquals(150, island.statusBarParent.getWidth());
        assertEquals(30, island.statusBarParent.getHeight());

        listener.onNotificationRemoved(sbn);
        idle(10);
        assertTrue(island.notifications.isEmpty());
        // Removing the only entry empties the service's list and hides the whole island, not just
        // the icon.
        assertEquals(View.GONE, island.statusBarParent.getVisibility());
    }

    @Test
    public void aTitleOfOnlySpacesShowsNoWord() {
        post(1, null, notification("   ", "Hello"));

        // A title of only spaces yields an empty string rather than the spaces.
        assertEquals("", text(island.smallRecyclerView.getChildAt(0), R.id.island_small_text_right));
    }

    @Test
    public void tappingTheIslandKeepsItsSavedHeightAndCameraMargin() {
        CameraSettings settings = new CameraSettings(island);
        settings.setHeight(36);
        settings.setCameraPosition(1);
        // The settings are written before a new service is built, so it reads them at creation.
        // The service from connect is replaced.
        island = Robolectric.buildService(CIDL_MAccessibilityService.class).create().get();
        island.onServiceConnected();
        post(1, null, notification("Anna", "Hello"));

        island.statusBarParent.performClick();
        // 700 ms lets the tap's animation finish. The saved height of 36 and the left margin of 25
        // for camera position 1 must survive it.
        idle(700);

        assertEquals(36, island.layoutParams.height);
        assertEquals(25, ((FrameLayout.LayoutParams) island.islandTopLayout.getLayoutParams()).leftMargin);
    }

    @Test
    public void aCardWithoutAPictureHasNoGapAndOneWithAPictureShowsItWhole() {
        post(1, null, notification("Anna", "Hello"));
        View picture = openCard().findViewById(R.id.notification_picture);
        assertTrue("no more than the empty drawable's one pixel", picture.getHeight() <= 1);

        // Reposts id 1 with a 2000×1000 BigPictureStyle under the same key, so the open card is
        // updated rather than a second entry added. The picture must span the card body and keep
        // the 2:1 ratio: height is width / 2.
        post(1, null, notification("Anna", "Photo").setStyle(new Notification.BigPictureStyle()
                .bigPicture(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888))));
        View card = island.bigRecyclerView.getChildAt(0);
        picture = card.findViewById(R.id.notification_picture);
        assertEquals(card.findViewById(R.id.card_body).getWidth(), picture.getWidth());
        assertEquals(picture.getWidth() / 2, picture.getHeight());
    }

    @Test
    public void postsOfOneGroupMakeOneEntryWithChildrenAndTheSummaryUpdatesIt() {
        post(1, null, notification("Anna", "Hi").setGroup("chat"));
        post(2, null, notification("Ben", "Yo").setGroup("chat"));
        // The third post, tagged chat_summary, is the group's summary. The three posts must still
        // leave one entry, with one grouped child, and the card must show the summary's title.
        post(3, "chat_summary", notification("2 new messages", "Anna, Ben").setGroup("chat"));

        assertEquals(1, island.notifications.size());
        assertEquals(1, island.notifications.get(0).groupedNotifications.size());
        View card = openCard();
        assertEquals("2 new messages", text(card, R.id.tv_text));
        // The arrow expands the card and shows the grouped child, Ben's text "Yo".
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
        // An open card switches the window to the touchable flags and full width, so the card can
        // take taps.
        assertEquals(island.flagsTouchable, island.layoutParams.flags);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, island.layoutParams.width);
    }

    @Test
    public void tappingACardOpensTheNotificationAndCollapsesTheIsland() {
        post(1, null, notification("Anna", "Hello").setContentIntent(broadcast("open", PendingIntent.FLAG_IMMUTABLE)));

        // Clicking the card fires its content intent, here the "open" broadcast. After 700 ms the
        // island is back to the 150-wide strip.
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
        // Action buttons appear only after the arrow expands the card.
        card.findViewById(R.id.arrow_iv).performClick();
        ViewGroup actions = card.findViewById(R.id.notification_action_container);

        assertEquals("Archive", ((TextView) actions.getChildAt(0)).getText().toString());
        actions.getChildAt(0).performClick();
        idle(10);

        assertEquals("archive", sent().get(0).getAction());
        // A plain action fires its intent once and then hides the action row.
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

        // The first reply opens the box with the action and sends with the send icon. The second
        // reopens it and sends through IME_ACTION_SEND. Each send fills the mutable intent with
        // RemoteInput results under "answer", read back in order from the sent broadcasts.
        action.performClick();
        idle(10);
        reply.setText("Yes");
        card.findViewById(R.id.iv_send_reply).performClick();
        action.performClick();
        idle(10);
        reply.setText("At one");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);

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
        // One 10 ms idle lets the service apply all four writes. Two cameras at position 3 then
        // give a 180-wide island pinned top-end at y 12.
        idle(10);

        assertEquals(180, island.statusBarParent.getWidth());
        assertEquals(36, island.statusBarParent.getHeight());
        assertEquals(Gravity.TOP | Gravity.END, island.layoutParams.gravity);
        assertEquals(12, island.layoutParams.y);
    }

    /** Taps home's tile colour row and touches its wheel at (x, y) from the wheel's centre. */
    static void pickTileColour(CIDL_HomeActivity home, float x, float y) {
        home.findViewById(R.id.cv_tile_color).performClick();
        idle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPickerView picker = (ColorPickerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        float cx = picker.getWidth() / 2f, cy = picker.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cx + x, cy + y, 0));
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTileColourPickedOnHomeRecoloursTheIslandText() {
        post(1, null, notification("Anna", "Hello"));
        CIDL_HomeActivity home = Robolectric.buildActivity(CIDL_HomeActivity.class).setup().get();
        CameraSettings settings = new CameraSettings(island);
        float[] hsv = new float[3];

        // The asserted hue of 90 ± 1 and saturation of 0.5 ± 0.02 are what a point 60 px straight
        // below the centre gives on the laid-out wheel. The tolerances absorb pixel rounding.
        pickTileColour(home, 0, 60);
        idle(10);
        Color.colorToHSV(settings.getDefaultColor(), hsv);
        assertEquals(90, hsv[0], 1);
        assertEquals(0.5, hsv[1], 0.02);

        // Far outside the wheel on the left, the expected colour is full-saturation Color.CYAN.
        // The island's small text must take it up without being reposted.
        pickTileColour(home, -1000, 0);
        idle(10);
        assertEquals(Color.CYAN, settings.getDefaultColor());
        assertEquals(Color.CYAN, ((TextView) island.smallRecyclerView.getChildAt(0).findViewById(R.id.island_small_text_right)).getCurrentTextColor());
    }

    @Test
    public void lockingTheScreenHidesTheIslandUnlessItMayShowOnTheLockScreen() {
        post(1, null, notification("Anna", "Hello"));
        // Restricted input mode is what KeyguardManager reports for a locked keyguard, so the
        // screen-off broadcast finds the device locked. The settings are left at their defaults,
        // where showing on the lock screen is off.
        shadowOf((KeyguardManager) island.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);

        island.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(1000);

        assertEquals(View.GONE, island.statusBarParent.getVisibility());
    }
}
