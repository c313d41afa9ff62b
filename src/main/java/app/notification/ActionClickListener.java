/*
 * Holds the adapter, notification, action index and container for one action button, and on click
 * hands them to an ActionRunnable.
 */
package app.notification;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import model.NotificationInfo;

public class ActionClickListener implements View.OnClickListener {
    public final NotificationListAdapter adapter;
    public final NotificationInfo info;
    public final int position;
    public final LinearLayout container;

    public ActionClickListener(NotificationListAdapter adapter, NotificationInfo info, int position, LinearLayout container) {
        this.adapter=adapter;
        this.info=info;
        this.position=position;
        this.container=container;
    }

    @Override
    public void onClick(View v) {
        (new Handler()).post(new ActionRunnable(this));
    }

}
