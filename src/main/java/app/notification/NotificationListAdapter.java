/*
 * Binds the expanded notification cards of a RecyclerView and builds their extra views: grouped
 * message rows, action buttons and the reply path. Each bind resets a reused card, fills in its
 * text, icons, picture and progress, and sets its listeners. An arrow marks cards that have more
 * to show. Action buttons are ActionClickListener objects that point back at this adapter, and the
 * reply listeners call sendReply to deliver typed text through the action's PendingIntent.
 */
package app.notification;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.services.CIDL_MAccessibilityService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import action.NotificationCallback;
import model.NotificationInfo;
import utils.DimensionUtils;

public class NotificationListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Shared by reference with the caller; each bind reads it at the holder's adapter position.
     */
    public final ArrayList<NotificationInfo> notifications;
    public ViewGroup parentView;
    public final NotificationCallback callback;
    public NotificationListAdapter(Context context, ArrayList<NotificationInfo> notifications, NotificationCallback callback) {
        this.context=context;
        this.notifications=notifications;
        this.callback=callback;
        // The adapter is only used from the accessibility service
        CIDL_MAccessibilityService service = (CIDL_MAccessibilityService) context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        parentView=parent;
        View v = inflater.inflate(R.layout.cidl_notification_list_items, parent, false);
        return new NotificationListAdapter.NotificationViewHolder(v);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        notificationViewHolder.rootView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        // Drops any long-press listener from an earlier bind; a fresh one is set at the end.
        notificationViewHolder.itemView.setOnLongClickListener(null);
        notificationViewHolder.itemView.setLongClickable(false);
        final NotificationInfo notificationInfo = this.notifications.get(notificationViewHolder.getAdapterPosition());
        // A picture shows only for a lone notification. Once it has grouped children the slot is
        // cleared, so a group of 3 shows rows instead of its image.
        if (notificationInfo.picture == null || notificationInfo.groupedNotifications.size() != 0) {
            notificationViewHolder.pictureView.setImageBitmap(null);
        } else {
            notificationViewHolder.pictureView.setImageBitmap(notificationInfo.picture);
        }
        notificationViewHolder.titleText.setText(notificationInfo.appName);
        notificationViewHolder.titleText.setTag(notificationInfo.key);
        notificationViewHolder.bodyText.setText(notificationInfo.title);
        // text is read with toString, so it must be non-null here.
        notificationViewHolder.subText.setText(notificationInfo.text.toString());
        // Rows from an earlier bind are removed first, or they would pile up on a reused view.
        notificationViewHolder.groupParent.removeAllViews();
        addMessageRows(notificationInfo, notificationViewHolder.groupParent);
        // The action and reply areas both start hidden on each bind; only the MediaStyle branch
        // below shows actions right away.
        notificationViewHolder.actionContainer.setVisibility(View.GONE);
        notificationViewHolder.replyContainer.setVisibility(View.GONE);
        if (notificationInfo.appIcon != null) {
            notificationViewHolder.appIcon.setVisibility(View.VISIBLE);
            notificationViewHolder.appIcon.setImageBitmap(notificationInfo.appIcon);
        } else {
            notificationViewHolder.appIcon.setVisibility(View.INVISIBLE);
        }
        // With a sender icon, the round view shows it unfiltered and the app icon keeps the state
        // set just above.
        if (notificationInfo.senderIcon != null) {
            notificationViewHolder.senderIcon2.setVisibility(View.INVISIBLE);
            notificationViewHolder.senderIcon.setVisibility(View.VISIBLE);
            notificationViewHolder.senderIcon.setImageBitmap(notificationInfo.senderIcon);
            notificationViewHolder.senderIcon.setColorFilter(null);
        } else {
            // Without one, the app icon is drawn white in the second sender slot and the separate
            // app icon is hidden, even if it was made visible just above.
            notificationViewHolder.senderIcon2.setImageBitmap(notificationInfo.appIcon);
            notificationViewHolder.senderIcon2.setColorFilter(Color.WHITE);
            notificationViewHolder.senderIcon2.setVisibility(View.VISIBLE);
            notificationViewHolder.senderIcon.setVisibility(View.INVISIBLE);
            notificationViewHolder.appIcon.setVisibility(View.INVISIBLE);
        }
        // Progress widgets show only when progressMax is positive; for example max 100 and
        // progress 40 fill the bar to 40% unless it is indeterminate.
        if (notificationInfo.progressMax > 0) {
            if (notificationInfo.chronometerRunning) {
                notificationViewHolder.chronometer.setVisibility(View.VISIBLE);
                notificationViewHolder.chronometer.start();
            } else {
                notificationViewHolder.chronometer.setVisibility(View.GONE);
                // Setting the base to now makes a stopped chronometer read zero.
                notificationViewHolder.chronometer.setBase(SystemClock.elapsedRealtime());
                notificationViewHolder.chronometer.stop();
            }
            notificationViewHolder.progressBar.setVisibility(View.VISIBLE);
            notificationViewHolder.progressBar.setMax(notificationInfo.progressMax);
            notificationViewHolder.progressBar.setProgress(notificationInfo.progress);
            notificationViewHolder.progressBar.setIndeterminate(notificationInfo.progressIndeterminate);
        } else {
            notificationViewHolder.progressBar.setVisibility(View.GONE);
            notificationViewHolder.chronometer.setVisibility(View.GONE);
            notificationViewHolder.chronometer.setBase(SystemClock.elapsedRealtime());
            notificationViewHolder.chronometer.stop();
        }
        notificationViewHolder.itemView.setOnClickListener(new ItemClickListener(this, notificationViewHolder));
        // The arrow shows when there is more to see: grouped rows, a bigText that is neither empty
        // nor equal to text, or an actions list, even an empty one. For example, bigText equal to
        // text with no group and null actions hides it.
        if (notificationInfo.groupedNotifications.size() > 0 || !(notificationInfo.bigText.toString().isEmpty() || notificationInfo.bigText.toString().equals(notificationInfo.text.toString())) || notificationInfo.actions!=null) {
            notificationViewHolder.arrowView.setVisibility(View.VISIBLE);
            notificationViewHolder.arrowView.setImageResource(R.drawable.cidl_arrow_down);
        } else {
            notificationViewHolder.arrowView.setVisibility(View.INVISIBLE);
        }
        // MediaStyle overrides that result: the arrow is hidden and the action buttons are rebuilt
        // and shown at once.
        if (this.notifications.get(notificationViewHolder.getAdapterPosition()).template.equals("MediaStyle")) {
            notificationViewHolder.arrowView.setVisibility(View.INVISIBLE);
            notificationViewHolder.actionContainer.setVisibility(View.VISIBLE);
            // Old buttons are removed first so repeated binds do not duplicate them.
            notificationViewHolder.actionContainer.removeAllViews();
            addActionViews(notificationInfo, notificationViewHolder.actionContainer);
        }
        notificationViewHolder.arrowView.setOnClickListener(new ArrowClickListener(this, notificationViewHolder, notificationInfo));
        notificationViewHolder.itemView.setOnLongClickListener(new LongClickListener(this));
    }

    @Override
    public int getItemCount() {
        return this.notifications != null ? this.notifications.size() : 0;
    }

    /**
     * Caches the card's views by id; senderIcon and senderIcon2 are the round and plain slots used
     * when a sender icon does or does not exist.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView appIcon;
        public final TextView titleText;
        public final TextView bodyText;
        public final TextView subText;
        public final ImageView pictureView;
        public final View rootView;
        public final View divider;
        public CircleImageView senderIcon;
        public ImageView senderIcon2;
        public final LinearLayout actionContainer;
        public final RelativeLayout replyContainer;
        public final ImageView arrowView;
        public final LinearLayout groupParent;
        public final ProgressBar progressBar;
        public final Chronometer chronometer;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.sub_progressbar);
            this.chronometer = (Chronometer) itemView.findViewById(com.karumi.dexter.R.id.chronometer);
            this.appIcon = (ImageView) itemView.findViewById(R.id.iv_app_icon);
            this.titleText = (TextView) itemView.findViewById(R.id.tv_app_title);
            this.bodyText = (TextView) itemView.findViewById(R.id.tv_text);
            this.divider = itemView.findViewById(R.id.divider_line);
            this.senderIcon = (CircleImageView) itemView.findViewById(R.id.civ_senderIcon);
            this.actionContainer = (LinearLayout) itemView.findViewById(R.id.notification_action_container);
            this.replyContainer = (RelativeLayout) itemView.findViewById(R.id.notification_material_reply_container);
            this.arrowView = (ImageView) itemView.findViewById(R.id.arrow_iv);
            this.subText = (TextView) itemView.findViewById(R.id.sub_tv_text);
            this.pictureView = (ImageView) itemView.findViewById(R.id.notification_picture);
            this.groupParent = (LinearLayout) itemView.findViewById(R.id.group_message_parent);
            this.senderIcon2 = (ImageView) itemView.findViewById(R.id.civ_senderIcon2);
        }
    }
    /**
     * Adds one TextView button per action to actionParent, in list order; a null list adds
     * nothing.
     */
    public void addActionViews(NotificationInfo notificationObject, LinearLayout actionParent){
        if (notificationObject.actions!=null) {
            for(int i=0;i<notificationObject.actions.size();i++){
                TextView actionButton = (TextView) LayoutInflater.from(this.context).inflate(R.layout.cidl_notification_action_item, null);
                // A bundled icon is the fallback when the action's own icon cannot be loaded.
                Drawable icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cidl_ic_bright, null);
                try {
                    // The action's icon id belongs to the posting app, so it is resolved through
                    // that package's context. Any failure, such as a missing package or id, keeps
                    // the fallback and prints the trace.
                    Context packageContext=context.createPackageContext(notificationObject.packageName,0);
                    icon=ContextCompat.getDrawable(packageContext,notificationObject.actions.get(i).icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                actionButton.setText(notificationObject.actions.get(i).title);
                actionButton.setTextColor(Color.WHITE);

                // MediaStyle buttons show only the white-tinted icon on the left, with the title
                // text cleared.
                if (notificationObject.template.equals("MediaStyle")) {
                    icon.setTint(Color.WHITE);
                    actionButton.setCompoundDrawablesWithIntrinsicBounds(icon,null,null,null);
                    actionButton.setText("");
                }
                // Every button after the first gets 50 px of left padding as a gap; these are raw
                // pixels, not dp.
                if(i>0)
                    actionButton.setPadding(50,5,5,5);

                actionParent.addView(actionButton);
                // Each listener keeps its own index i and this actionParent, which ActionRunnable
                // later uses to find the reply row and the arrow.
                actionButton.setOnClickListener(new ActionClickListener(this, notificationObject, i, actionParent));
            }
        }
    }

    public void addMessageRows(NotificationInfo parentNotification, LinearLayout parent){
        for(String key:parentNotification.groupedNotifications.keySet()){
            NotificationInfo notif=parentNotification.groupedNotifications.get(key);
            // A lone child whose text equals the parent's is skipped because the card already
            // shows that text; two or more children always get rows.
            if(parentNotification.groupedNotifications.size()!=1 || !parentNotification.text.equals(notif.text))
                parent.addView(createMessageRow(notif.title, notif.text));
        }
    }

    /**
     * Title and text must be non-null; an empty one hides its view.
     */
    public final View createMessageRow(CharSequence title, CharSequence text){
        LinearLayout msgRow=(LinearLayout) LayoutInflater.from(context).inflate(R.layout.cidl_notification_min_row_item,null);
        int pad=(int) DimensionUtils.dpToPx(5, context);
        if(title.toString().isEmpty()) {
            msgRow.findViewById(R.id.item_text_a).setVisibility(View.GONE);
            // With no title the text moves to the row's start, with 0 left padding and 5 dp,
            // converted to pixels by DimensionUtils, on the top, right and bottom.
            msgRow.findViewById(R.id.item_text_b).setPadding(0,pad,pad,pad);
        }else
            ((TextView) msgRow.findViewById(R.id.item_text_a)).setText(title.toString());

        if(text.toString().isEmpty())
            msgRow.findViewById(R.id.item_text_b).setVisibility(View.GONE);
        else
            ((TextView) msgRow.findViewById(R.id.item_text_b)).setText(text.toString());

        return msgRow;
    }

    /**
     * Delivers text as the reply for one remote input. The text is stored under that input's
     * result key, attached together with the whole remoteInputs array, and sent through
     * pendingIntent with the intent as fill-in.
     */
    public void sendReply(PendingIntent pendingIntent,RemoteInput[] remoteInputs, RemoteInput remoteInput, String text) {

        Bundle extras = new Bundle();
        extras.putString(remoteInput.getResultKey(), text);
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RemoteInput.addResultsToIntent(remoteInputs, intent, extras);
        // From API 28 the source is recorded: free-form when the input allows typed text,
        // otherwise choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (remoteInput.getAllowFreeFormInput())
                RemoteInput.setResultsSource(intent, android.app.RemoteInput.SOURCE_FREE_FORM_INPUT);
            else
                RemoteInput.setResultsSource(intent, android.app.RemoteInput.SOURCE_CHOICE);
        }

        try {
           // A cancelled PendingIntent is caught and printed, and the method returns normally.
           pendingIntent.send(context, 0, intent);
        } catch (PendingIntent.CanceledException ce) {
            ce.printStackTrace();
        }
    }

}
