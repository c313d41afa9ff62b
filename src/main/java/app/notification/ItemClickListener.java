/*
 * Forwards a tap on a card to the adapter's callback. It reports a selection first and then a
 * click with the card's position, both for the same list entry.
 */
package app.notification;

import android.view.View;

/**
 * A tap on a card: reports the card's notification, then the notification with its position.
 */
public class ItemClickListener implements View.OnClickListener {
    public final NotificationListAdapter adapter;
    public final NotificationListAdapter.NotificationViewHolder holder;

    public ItemClickListener(NotificationListAdapter adapter, NotificationListAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the tap happens, not stored when the card was bound. It
        // therefore still points at the right entry after items above it were added or removed.
        adapter.callback.onNotificationSelected(adapter.notifications.get(holder.getAdapterPosition()));
        adapter.callback.onNotificationClicked(adapter.notifications.get(holder.getAdapterPosition()), holder.getAdapterPosition());
    }
}
