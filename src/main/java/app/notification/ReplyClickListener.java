/*
 * Sends the text typed in the reply row as the answer to one notification action, then clears and
 * hides the row.
 */
package app.notification;

import android.view.View;
import android.widget.EditText;

import com.soldeto.dynamicIsland.lockscreen.R;

import java.util.ArrayList;

import action.NotificationAction;

public class ReplyClickListener implements View.OnClickListener {
    public final NotificationListAdapter adapter;
    /**
     * A raw list: each element is cast to NotificationAction, and position picks the action whose
     * reply is sent.
     */
    public final ArrayList actions;
    public final int position;
    public final View container;

    public ReplyClickListener(NotificationListAdapter adapter, ArrayList actions, int position, View container) {
        this.adapter = adapter;
        this.actions = actions;
        this.position = position;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // remoteInputs must hold at least one entry; the first one supplies the result key that
        // the text travels under.
        adapter.sendReply(((NotificationAction) actions.get(position)).actionIntent,
                ((NotificationAction) actions.get(position)).remoteInputs,
                ((NotificationAction) actions.get(position)).remoteInputs[0],
                ((EditText) container.findViewById(R.id.ed_reply)).getText().toString());
        ((EditText) container.findViewById(R.id.ed_reply)).setText("");
        container.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
    }
}
