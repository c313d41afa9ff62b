/*
 * Checks which parent SnackbarUtils.show attaches its bar to as it walks up from the anchor: a
 * CoordinatorLayout first, else the activity's content frame, else the topmost FrameLayout when
 * the anchor is outside any window, and an IllegalArgumentException when no candidate exists. Each
 * test reads the chosen parent's child count, because show adds the bar as that parent's last
 * child. The first test also reads the bar's message and action texts and taps the action.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    /**
     * A fully set-up activity supplies the window and content frame that the content-frame test
     * needs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The snackbar's view that show() added last to parent. */
    private static ViewGroup shownIn(ViewGroup parent) {
        // The last child is taken because show appends the bar after the children already there.
        return (ViewGroup) parent.getChildAt(parent.getChildCount() - 1);
    }

    @Test
    public void showsMessageAndActionOnTheCoordinatorLayoutAndTheActionRunsAndDismisses() {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        TextView anchor = new TextView(activity);
        coordinator.addView(anchor);
        activity.setContentView(coordinator);
        // A one-element array lets the click lambda record the tap, since a lambda can only
        // capture effectively final locals.
        boolean[] clicked = {false};

        SnackbarUtils.show(anchor, "Permission needed", -2, "Settings", v -> clicked[0] = true, null);

        ViewGroup bar = shownIn(coordinator);
        TextView message = bar.findViewById(com.soldeto.dynamicIsland.lockscreen.R.id.snackbar_text);
        TextView action = bar.findViewById(com.soldeto.dynamicIsland.lockscreen.R.id.snackbar_action);
        assertEquals("Permission needed", message.getText().toString());
        assertEquals("Settings", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
        // The tap runs the listener and also dismisses the bar, which is why only the anchor is
        // left in the coordinator.
        action.performClick();
        assertTrue(clicked[0]);
        assertEquals(1, coordinator.getChildCount());
    }

    @Test
    public void withoutACoordinatorLayoutTheContentFrameIsUsed() {
        LinearLayout root = new LinearLayout(activity);
        TextView anchor = new TextView(activity);
        root.addView(anchor);
        activity.setContentView(root);
        ViewGroup content = activity.findViewById(android.R.id.content);

        SnackbarUtils.show(anchor, "Saved", -2, null, null, null);

        // The LinearLayout root is no frame, so the bar goes into the content frame beside it: two
        // children, with root still first.
        assertEquals(2, content.getChildCount());
        assertSame(root, content.getChildAt(0));
    }

    @Test
    public void outsideAWindowTheTopmostFrameLayoutIsUsed() {
        FrameLayout outer = new FrameLayout(activity);
        FrameLayout inner = new FrameLayout(activity);
        TextView anchor = new TextView(activity);
        inner.addView(anchor);
        outer.addView(inner);

        SnackbarUtils.show(anchor, "Saved", -2, null, null, null);

        // Neither frame is in a window, so the outer one gets the bar and the inner one keeps only
        // its anchor.
        assertEquals(2, outer.getChildCount());
        assertEquals(1, inner.getChildCount());
    }

    @Test
    public void noFrameOnThePathIsRefused() {
        LinearLayout root = new LinearLayout(activity);
        TextView anchor = new TextView(activity);
        root.addView(anchor);

        // A path with only a LinearLayout and no window offers no parent, so show refuses it.
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(anchor, "Saved", -2, null, null, null));
    }
}
