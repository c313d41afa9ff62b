/*
 * Handles taps inside the expanded card list. Selecting a card fires the notification's own
 * content intent, and clicking it hands control back to the service.
 */
package listeners;

import android.app.PendingIntent;

import com.soldeto.dynamicIsland.lockscreen.services.CIDL_MAccessibilityService;

import action.NotificationCallback;
import model.NotificationInfo;

/**
 * A tap on an open card opens its notification (fires its content intent) and collapses the card
 * back into the island.
 */
public class IslandListListener implements NotificationCallback {
    public final CIDL_MAccessibilityService service;

    public IslandListListener(CIDL_MAccessibilityService service) {
        this.service = service;
    }

    @Override
    public void onNotificationSelected(NotificationInfo info) {
        // A notification without a content intent does nothing here. An intent that was cancelled
        // is only logged, so that tap has no visible effect.
        if (info.pendingIntent != null) {
            try {
                info.pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationClicked(NotificationInfo info, int position) {
        service.expandIsland();
    }
}
