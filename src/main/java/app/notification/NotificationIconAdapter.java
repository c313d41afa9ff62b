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

/**
 * Binds the compact icon strip. The context must be a CIDL_MAccessibilityService, because each
 * bind casts it to read the icon loader's text color and labels.
 */
public class NotificationIconAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ViewGroup parentView;
    public final NotificationCallback callback;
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
        IconViewHolder iconViewHolder = (IconViewHolder) holder;
        iconViewHolder.rootView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final IconViewHolder iconViewHolder;
        iconViewHolder = (IconViewHolder) holder;
        iconViewHolder.itemView.setOnLongClickListener(null);
        iconViewHolder.itemView.setLongClickable(false);
        // Text colors are re-read on every bind, so a change in iconLoader.textColor shows up as
        // items are rebound.
        iconViewHolder.smallLeftText.setTextColor(((CIDL_MAccessibilityService) context).iconLoader.textColor);
        iconViewHolder.smallRightText.setTextColor(((CIDL_MAccessibilityService) context).iconLoader.textColor);
        NotificationInfo item=items.get(iconViewHolder.getAdapterPosition());
        if(item.appIcon!=null) {
            iconViewHolder.smallLeftIcon.setImageBitmap(item.appIcon);
            iconViewHolder.smallLeftIcon.setColorFilter(Color.WHITE);
            // The left label comes from iconLoader by package name, only when an app icon exists.
            iconViewHolder.smallLeftText.setText(((CIDL_MAccessibilityService) context).iconLoader.getLabel(item.packageName));
        }else {
            iconViewHolder.smallLeftIcon.setImageBitmap(null);
            iconViewHolder.smallLeftText.setText("");
        }

        // A sender icon takes priority: it is shown and the right text is hidden.
        if(item.senderIcon!=null){
            iconViewHolder.smallRightIcon.setVisibility(View.VISIBLE);
            iconViewHolder.smallRightText.setVisibility(View.GONE);
            iconViewHolder.smallRightIcon.setImageBitmap(item.senderIcon);
        }else {
            // Resource 0 clears any image left over from a reused view.
            iconViewHolder.smallRightIcon.setImageResource(0);
            iconViewHolder.smallRightIcon.setVisibility(View.GONE);
            if(item.title!=null && item.title.length()>0){
                iconViewHolder.smallRightText.setVisibility(View.VISIBLE);
                // Only the title's first space-separated word is shown, e.g. "Anna Lee" becomes
                // "Anna". A title that starts with a space, or is only spaces, gives an empty string.
                iconViewHolder.smallRightText.setText((item.title).toString().split(" ", 2)[0]);
            }else
                iconViewHolder.smallRightText.setVisibility(View.GONE);
        }

        iconViewHolder.itemView.setOnClickListener(new IconClickListener(this, iconViewHolder));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items!=null ? items.size() : 0;
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public final TextView smallLeftText;
        public final TextView smallRightText;
        public final ImageView smallLeftIcon;
        public final ImageView smallRightIcon;
        public final View rootView;

        public IconViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            smallLeftIcon = itemView.findViewById(R.id.island_small_left_iv);
            smallLeftText = itemView.findViewById(R.id.island_small_text_left);
            smallRightIcon = itemView.findViewById(R.id.island_small_image_right);
            smallRightText = itemView.findViewById(R.id.island_small_text_right);
        }
    }
}
