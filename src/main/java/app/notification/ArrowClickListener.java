/*
 * Toggles a notification card between collapsed and expanded on each tap of its arrow. No flag
 * records the state: the action container's visibility decides it. Each tap reads that visibility,
 * clears the actions, and then either rebuilds them or leaves them empty. It then sets the group
 * list, the text and the arrow icon to match.
 */
package app.notification;

import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.R;

import model.NotificationInfo;

/**
 * Opens a card to show its big text, grouped messages and action buttons, and closes it back to
 * the plain text.
 */
public class ArrowClickListener implements View.OnClickListener {
    public final NotificationListAdapter adapter;
    public final NotificationListAdapter.NotificationViewHolder holder;
    public final NotificationInfo info;

    public ArrowClickListener(NotificationListAdapter adapter, NotificationListAdapter.NotificationViewHolder holder, NotificationInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Any visibility other than VISIBLE, whether GONE or INVISIBLE, counts as closed, so this
        // tap opens the card.
        boolean open = holder.actionContainer.getVisibility() != View.VISIBLE;
        // The container is cleared on every tap, so reopening never adds a second set of action
        // buttons.
        holder.actionContainer.removeAllViews();
        // The reply box is hidden in both directions, so it never stays open over a card that has
        // just changed state.
        holder.replyContainer.setVisibility(View.GONE);
        if (open) {
            adapter.addActionViews(info, holder.actionContainer);
        }
        holder.actionContainer.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.groupParent.setVisibility(open ? View.VISIBLE : View.GONE);
        // When open and bigText is empty, the card falls back to the plain text rather than
        // showing a blank line.
        holder.subText.setText(open && !info.bigText.isEmpty() ? info.bigText : info.text);
        holder.arrowView.setImageResource(open ? R.drawable.cidl_arrow_up : R.drawable.cidl_arrow_down);
    }
}
