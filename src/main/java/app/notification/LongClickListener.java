/*
 * Turns a long press on any card into a call on the hosting accessibility service. adapter.context
 * must be a CIDL_MAccessibilityService, or the cast throws ClassCastException.
 */
package app.notification;

import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.services.CIDL_MAccessibilityService;

/**
 * A long press on a card closes the open card back into the island.
 */
public class LongClickListener implements View.OnLongClickListener {
    public final NotificationListAdapter adapter;

    public LongClickListener(NotificationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        ((CIDL_MAccessibilityService) adapter.context).expandIsland();
        // Returning true marks the long press as handled, so the card's ordinary click does not
        // also fire.
        return true;
    }
}
