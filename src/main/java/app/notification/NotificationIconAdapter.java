/*
 * Binds a RecyclerView of compact notification icons, one item per NotificationInfo in the list
 * passed in. The left side shows the app icon in white with a label, and the right side shows
 * either the sender's icon or the first word of the title. Text colour and labels come from the
 * iconLoader of the accessibility service, so the context must be that service. Taps go through
 * IconClickListener to the callback.
 */
package app.notification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.services.CIDL_MAccessibilityService;

import java.util.ArrayList;

import action.NotificationCallback;
import model.NotificationInfo;

public class NotificationIconAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ViewGroup parentView;
    public final NotificationCallback callback;
    /**
     * Held by reference as passed, so changes made elsewhere show on the next bind;
     * IconClickListener reads it too.
     */
    public final ArrayList<NotificationInfo> items;

    public NotificationIconAdapter(Context context, ArrayList<NotificationInfo> items, NotificationCallback callback){
        this.context=context;
        this.items=items;
        this.callback=callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        parentView = parent;
        View v = inflater.inflate(R.layout.cidl_notification_icon_item, parent, false);
        return new IconViewHolder(v);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        IconViewHolder mHolder = (IconViewHolder) holder;
        // Stops any running animation so a reused view does not carry it into its next item.
        mHolder.rootView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final IconViewHolder mHolder;
        mHolder = (IconViewHolder) holder;
        // Resets long-press on a reused view; this adapter sets no long-press handler of its own.
        mHolder.itemView.setOnLongClickListener(null);
        mHolder.itemView.setLongClickable(false);
        // The cast fails unless the context passed in is the accessibility service.
        mHolder.smallLeftText.setTextColor(((CIDL_MAccessibilityService) context).iconLoader.textColor);
        mHolder.smallRightText.setTextColor(((CIDL_MAccessibilityService) context).iconLoader.textColor);
        // The item is looked up by the holder's adapter position rather than the position
        // argument.
        NotificationInfo item=items.get(mHolder.getAdapterPosition());
        if(item.appIcon!=null) {
            mHolder.smallLeftIcon.setImageBitmap(item.appIcon);
            // Tints every opaque pixel white, so the app icon shows as a flat white shape.
            mHolder.smallLeftIcon.setColorFilter(Color.WHITE);
            // The left label comes from iconLoader by package name, only when an app icon exists.
            mHolder.smallLeftText.setText(((CIDL_MAccessibilityService) context).iconLoader.getLabel(item.packageName));
        }else {
            // Both left fields are cleared so a recycled view keeps no icon or label from an
            // earlier item.
            mHolder.smallLeftIcon.setImageBitmap(null);
            mHolder.smallLeftText.setText("");
        }

        // A sender icon takes the right slot and hides the title text.
        if(item.senderIcon!=null){
            mHolder.smallRightIcon.setVisibility(View.VISIBLE);
            mHolder.smallRightText.setVisibility(View.GONE);
            mHolder.smallRightIcon.setImageBitmap(item.senderIcon);
        }else {
            mHolder.smallRightIcon.setImageResource(0);
            mHolder.smallRightIcon.setVisibility(View.GONE);
            if(item.title!=null && item.title.length()>0){
                mHolder.smallRightText.setVisibility(View.VISIBLE);
                // Only the title's first space-separated word is shown, e.g. "Anna Lee" becomes
                // "Anna". A title that starts with a space, or is only spaces, gives an empty string.
                mHolder.smallRightText.setText((item.title).toString().split(" ", 2)[0]);
            }else
                mHolder.smallRightText.setVisibility(View.GONE);
        }

        // A new listener per bind keeps the holder rather than a position, so a tap resolves its
        // item when it happens.
        mHolder.itemView.setOnClickListener(new IconClickListener(this, mHolder));

    }

    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    /**
     * Looks up the four views once by id, so each bind can reuse them.
     */
    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public final TextView smallLeftText;
        public final TextView smallRightText;
        public final ImageView smallLeftIcon;
        public final ImageView smallRightIcon;
        public final View rootView;

        public IconViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            smallLeftIcon = (ImageView) itemView.findViewById(R.id.island_small_left_iv);
            smallLeftText = (TextView) itemView.findViewById(R.id.island_small_text_left);
            smallRightIcon = (ImageView) itemView.findViewById(R.id.island_small_image_right);
            smallRightText = (TextView) itemView.findViewById(R.id.island_small_text_right);
        }
    }
}
