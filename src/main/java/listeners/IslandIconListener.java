/*
 * Reacts to the island's small icon strip by filling and showing the service's expanded card list.
 * A selection replaces the list's content with that one notification. A click switches the window
 * into its wide, focusable layout. Both methods write the service's public fields directly, so
 * they must run on the thread that owns its views.
 */
package listeners;

import android.view.View;
import android.view.ViewGroup;

import com.soldeto.dynamicIsland.lockscreen.services.CIDL_MAccessibilityService;

import action.NotificationCallback;
import model.NotificationInfo;

/**
 * A tap on an icon of the island's strip opens that notification's card: the card list gets the
 * notification, the window widens and becomes focusable (for a reply), and the strip gives way to
 * the card until the island is collapsed again.
 */
public class IslandIconListener implements NotificationCallback {
    public final CIDL_MAccessibilityService service;

    public IslandIconListener(CIDL_MAccessibilityService service) {
        this.service = service;
    }

    @Override
    public void onNotificationSelected(NotificationInfo info) {
        // Clearing before adding keeps exactly one card in the expanded list, and the full data
        // refresh makes the adapter redraw it.
        service.expandedNotifications.clear();
        service.expandedNotifications.add(info);
        service.bigAdapter.notifyDataSetChanged();
    }

    /**
     * suppressed keeps refreshIsland from shrinking the open card; scrollTarget is the icon the
     * strip shows again once the card closes.
     */
    @Override
    public void onNotificationClicked(NotificationInfo info, int position) {
        service.suppressed = true;
        service.scrollTarget = position;
        service.updateMargins(true);
        // MATCH_PARENT width lets the card span the screen, and WRAP_CONTENT height lets it grow
        // with its content.
        service.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        service.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        service.updateWindowFlags(true);
        service.smallRecyclerView.setVisibility(View.GONE);
        service.bigRecyclerView.setVisibility(View.VISIBLE);
    }
}
