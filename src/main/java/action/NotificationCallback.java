/*
 * Has two tap callbacks, and only onNotificationClicked also carries the row's position.
 */
package action;

import model.NotificationInfo;

/**
 * Told when the user taps a notification in one of the island's lists: first which notification,
 * then the notification and its position in the list.
 */
public interface NotificationCallback {
    void onNotificationSelected(NotificationInfo info);

    void onNotificationClicked(NotificationInfo info, int position);
}
