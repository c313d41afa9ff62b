/*
 * Forwards a tap on an icon item to the adapter's callback, first as a selection and then as a
 * click with the item's position.
 */
package app.notification;

import android.view.View;

public class IconClickListener implements View.OnClickListener {

    public final NotificationIconAdapter adapter;
    public final NotificationIconAdapter.IconViewHolder holder;
    public IconClickListener(NotificationIconAdapter adapter, NotificationIconAdapter.IconViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, not bind time.
        adapter.callback.onNotificationSelected(adapter.items.get(holder.getAdapterPosition()));
        adapter.callback.onNotificationClicked(adapter.items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
    }
}
