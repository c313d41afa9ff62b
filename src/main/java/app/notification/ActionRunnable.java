/*
 * Performs a tapped notification action. An action with remote inputs opens the card's reply row
 * and wires the send icon and keyboard listeners, which later call sendReply. Any other action
 * fires its PendingIntent at once. It then collapses the action area unless the template is
 * MediaStyle.
 */
package app.notification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldeto.dynamicIsland.lockscreen.R;

import java.util.ArrayList;

import action.NotificationAction;

public class ActionRunnable implements Runnable {

    public final ActionClickListener listener;
    public ActionRunnable(ActionClickListener listener){
        this.listener=listener;
    }
    @Override
    public void run() {
        if(listener.info.actions.get(listener.position).remoteInputs!=null){
            //Switch container view to reply edittext and send the input via pending intent
            NotificationListAdapter adapter = listener.adapter;
            View container = listener.container;
            ArrayList<NotificationAction> actions = listener.info.actions;
            int position = listener.position;
            // The reply row is taken as the first child of the container's parent LinearLayout, so
            // the layout must keep it at index 0.
            View replyRow = ((LinearLayout) container.getParent()).getChildAt(0);
            if (replyRow != null) {
                replyRow.setVisibility(View.VISIBLE);
                replyRow.findViewById(R.id.iv_send_reply).setVisibility(View.VISIBLE);
                // The send icon hides only the reply row and itself, while the keyboard listener
                // gets the reply row as container and this action container as row, so it hides
                // both.
                replyRow.findViewById(R.id.iv_send_reply).setOnClickListener(new ReplyClickListener(adapter, actions, position, replyRow));
                ((EditText) replyRow.findViewById(R.id.ed_reply))
                        .setOnEditorActionListener(new ReplyEditorListener(adapter, actions, position, replyRow, container));
            }
        }else{
            //Fire the action's pending intent directly to execute
            try {
                if(listener.info.actions.get(listener.position).actionIntent!=null)
                    listener.info.actions.get(listener.position).actionIntent.send();

                // MediaStyle cards keep their controls open after an action; other cards hide the
                // action area and turn their arrow back down.
                if(!listener.info.template.equals("MediaStyle")) {
                    //hide the container after executing action
                    ImageView arrowView=(ImageView) ((RelativeLayout) listener.container.getParent().getParent()).findViewById(R.id.arrow_iv);
                    arrowView.setImageResource(R.drawable.cidl_arrow_down);
                    listener.container.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
