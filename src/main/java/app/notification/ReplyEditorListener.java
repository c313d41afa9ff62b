/*
 * Sends the reply when the keyboard's send action fires in the reply field, with the same steps as
 * the send button, then hides two views.
 */
package app.notification;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.soldeto.dynamicIsland.lockscreen.R;

import java.util.ArrayList;

import action.NotificationAction;

public class ReplyEditorListener implements TextView.OnEditorActionListener {
    public final NotificationListAdapter adapter;
    public final ArrayList actions;
    public final int position;
    /**
     * ActionRunnable passes the reply row as container and the action button container as row, so
     * the field is found in the reply row and a send hides both.
     */
    public final View container;
    public final View row;

    public ReplyEditorListener(NotificationListAdapter adapter, ArrayList actions, int position, View container, View row) {
        this.adapter = adapter;
        this.actions = actions;
        this.position = position;
        this.container = container;
        this.row = row;
    }

    @Override
    public boolean onEditorAction(TextView v, int id, KeyEvent event) {
        // Only the send action sends; any other id returns false so the editor handles it normally.
        if (id == EditorInfo.IME_ACTION_SEND){
            // remoteInputs must not be empty; its first entry gives the result key.
            adapter.sendReply(((NotificationAction) actions.get(position)).actionIntent,
                    ((NotificationAction) actions.get(position)).remoteInputs,
                    ((NotificationAction) actions.get(position)).remoteInputs[0],
                    ((EditText) container.findViewById(R.id.ed_reply)).getText().toString());
            ((EditText) container.findViewById(R.id.ed_reply)).setText("");
            container.setVisibility(View.GONE);
            row.setVisibility(View.GONE);
            // Returning true tells the editor the action was consumed.
            return true;
        }
        return false;
    }
}
