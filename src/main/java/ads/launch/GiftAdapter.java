/*
 * Shows promoted apps and web links in a RecyclerView, one row per HostConfig. Each entry's
 * secondaryValue sets its kind: a value containing "http" is a web address, and anything else is a
 * Play Store id. primaryValue holds display text ("title/action" for web entries, "title,uri" for
 * apps), and tertiaryValue holds the icon address loaded with Glide. onBindViewHolder fills each
 * row, and the GiftViewHolder row click opens the target, either directly or behind a confirmation
 * dialog when AdController.giftEnabled is "1". The first six rows carry a "new" badge, cleared
 * through a boolean preference keyed by secondaryValue.
 */
package ads.launch;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldeto.dynamicIsland.lockscreen.R;
import com.personal.adsdk.Globals;

import java.util.ArrayList;

public class GiftAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor replaces this with the caller's own list, not a copy.
     */
    public ArrayList<HostConfig> items = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    public View rootView;

    @Override
    public long getItemId(int index) {
        // Positions double as ids, so an id follows the slot, not the entry.
        return (long) index;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses
        // one position's row for a different position.
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        this.rootView = this.inflater.inflate(R.layout.sdk_gift_list_item, viewGroup, false);
        return new GiftViewHolder(this.rootView);
    }

    /**
     * Holds one row's views and wires the whole-row click. Every lookup in the click reads the
     * current getAdapterPosition() at click time, not the position seen at bind.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, actionButton;
        public ImageView iconView, newBadge;
        public LinearLayout container;

        public GiftViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.txt_explore_app_name);
            this.actionButton = (TextView) view.findViewById(R.id.download);
            this.titleText.setSelected(true);
            this.iconView = (ImageView) view.findViewById(R.id.img_explore_app_icon);
            this.container = (LinearLayout) view.findViewById(R.id.rl_explore_app_single_main);
            this.newBadge = (ImageView) view.findViewById(R.id.iv_new);
            this.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the first six rows have badges, so only they record the click. The
                    // preference keyed by secondaryValue is what onBindViewHolder reads to hide
                    // the badge.
                    if (GiftViewHolder.this.getAdapterPosition() < 6) {
                        GiftAdapter adapter = GiftViewHolder.this.getAdapter();
                        Globals.setBooleanPref(adapter.context, adapter.items.get(GiftViewHolder.this.getAdapterPosition()).secondaryValue, true);
                    }

                    // When giftEnabled is "1" the user confirms in a dialog first; any other value
                    // opens the target at once in the else branch.
                    if (AdController.giftEnabled.equals("1")) {
                        Dialog dialog = new Dialog(GiftAdapter.this.context);
                        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                        // setContentView.
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.sdk_dialog_app_open);
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and gravity 17 is CENTER, giving
                        // a full-width dialog sized to its content in the middle of the screen.
                        layoutParams.width = -1;
                        layoutParams.height = -2;
                        layoutParams.gravity = 17;
                        layoutParams.windowAnimations = R.style.DialogAnimation;
                        dialog.getWindow().setAttributes(layoutParams);
                        // Removes the default dialog window background.
                        dialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent
                        );
                        dialog.setCanceledOnTouchOutside(true);

                        try {
                            TextView noteText = dialog.findViewById(R.id.noteText);
                            TextView installText = dialog.findViewById(R.id.tvInstall);
                            ImageView cancelButton =
                            dialog.findViewById(R.id.ivCancle);
                            ImageView logoImage = dialog.findViewById(R.id.imgLogo);
                            String secondary =
                            GiftAdapter.this.items.get(
                                GiftViewHolder.this.getAdapterPosition()
                            ).secondaryValue;

                            // Web entries take their button text from the second "/"-separated
                            // part of primaryValue, so "News/Read" gives "Read". With no "/", the
                            // index 1 lookup throws and the text falls back to "Open".
                            if (secondary.contains("http")) {

                                try {

                                    String actionText =
                                    GiftAdapter.this.items.get(
                                        GiftViewHolder.this.getAdapterPosition()
                                    ).primaryValue.split(
                                        "/"
                                    )[1];
                                    installText.setText(actionText);

                                } catch (Exception e) {
                                    installText.setText("Open");
                                }

                                noteText.setText(
                                "Note : We Will redirect you to Web Browser."
                            );

                            } else {
                                installText.setText("Install");
                                noteText.setText(
                                "Note : We Will redirect you to Google Play."
                            );
                            }

                            // Loads the same icon as the row, with the launcher mipmap shown while
                            // it loads.
                            Glide.with(GiftAdapter.this.context).load(
                            GiftAdapter.this.items.get(
                                GiftViewHolder.this.getAdapterPosition()
                            ).tertiaryValue
                        ).apply(
                            RequestOptions.placeholderOf(R.mipmap.ad_ic_launcher)
                        ).into(
                            logoImage
                        );
                            // Captured once when the dialog opens. The install click below still
                            // reads primaryValue again by position.
                            final String url = GiftAdapter.this.items.get(
                            GiftViewHolder.this.getAdapterPosition()
                        ).secondaryValue;
                            installText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // App entries whose primaryValue contains "," open the URI
                                        // after it, so "Maps,X" opens X. Otherwise
                                        // Globals.buildPlayStoreUrl turns secondaryValue into a
                                        // Play Store address.
                                        if (url.contains("http")) {
                                            Globals.openUrl(GiftAdapter.this.context, url);
                                        } else {
                                            String[] appData =
                                            GiftAdapter.this.items.get(
                                                GiftViewHolder.this.getAdapterPosition()
                                            ).primaryValue.split(
                                                ","
                                            );

                                            if (appData.length > 1) {
                                                GiftAdapter.this.context.startActivity(
                                                new Intent(
                                                    "android.intent.action.VIEW",
                                                    Uri.parse(appData[1])
                                                )
                                            );
                                            } else {
                                                GiftAdapter.this.context.startActivity(
                                                new Intent(
                                                    "android.intent.action.VIEW",
                                                    Uri.parse(
                                                        Globals.buildPlayStoreUrl(
                                                            GiftViewHolder.this.getAdapter().items.get(
                                                                GiftViewHolder.this.getAdapterPosition()
                                                            ).secondaryValue
                                                        )
                                                    )
                                                )
                                            );
                                            }

                                        }
                                    } catch (ActivityNotFoundException e) {
                                        // If no activity can handle the intent, a long toast
                                        // appears (duration 1 is LENGTH_LONG). The dialog is
                                        // dismissed either way.
                                        Toast.makeText(
                                        GiftAdapter.this.context,
                                        "You don't have Google Play installed",
                                        1
                                    ).show();
                                    }

                                    dialog.dismiss();
                                }
                            });
                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(
                            GiftAdapter.this.context,
                            "You don't have Google Play installed",
                            1
                        ).show();
                        }

                    } else {
                        // Direct path without the dialog, making the same web, explicit-URI or
                        // Play Store choice as the install button.
                        try {
                            if (GiftViewHolder.this.getAdapter().items.get(
                                GiftViewHolder.this.getAdapterPosition()).secondaryValue.contains("http")) {

                                Globals.openUrl(GiftAdapter.this.context,
                                GiftViewHolder.this.getAdapter()
                                .items.get(GiftViewHolder.this.getAdapterPosition())
                                .secondaryValue);

                            } else {
                                String[] appData = GiftViewHolder.this.getAdapter()
                                .items.get(GiftViewHolder.this.getAdapterPosition())
                                .primaryValue.split(",");

                                if (appData.length > 1) {
                                    GiftAdapter.this.context.startActivity(new Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse(appData[1])));
                                } else {
                                    GiftAdapter.this.context.startActivity(new Intent(
                                        "android.intent.action.VIEW", Uri.parse(Globals
                                        .buildPlayStoreUrl(GiftViewHolder.this
                                        .getAdapter().items.get(GiftViewHolder.this.getAdapterPosition())
                                        .secondaryValue))));
                                }
                            }
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(
                            GiftAdapter.this.context,
                            "You don't have Google Play installed",
                            1
                        ).show();
                        }
                    }
                }
            });

        }

        GiftAdapter getAdapter() {
            return GiftAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binds text, badge, icon and button for position i, using the same primaryValue formats
        // the dialog uses.
        GiftViewHolder holder = (GiftViewHolder) viewHolder;

        // The first six entries show a "new" badge until they have been opened
        if (i < 6) {
            // A true preference, set by the row click, hides the badge; otherwise the badge is
            // shown.
            if (Globals.getBooleanPref(this.context, this.items.get(i).secondaryValue)) {
                holder.newBadge.setVisibility(View.GONE);
            } else {
                holder.newBadge.setVisibility(View.VISIBLE);
            }

        }

        // Rows from index 6 onward never show the badge.
        if (i > 5) holder.newBadge.setVisibility(View.GONE);

        if (this.items.get(i).secondaryValue.contains("http")) {

            try {
                // The title is the text before the first "/"; if splitting fails, the whole
                // primaryValue is shown.
                holder.titleText.setText(this.items.get(i).primaryValue.split("/")[0]);
            } catch (Exception e) {
                holder.titleText.setText(this.items.get(i).primaryValue);
            }

            String actionText = "Open";
            try {
                actionText = this.items.get(i).primaryValue.split("/")[1];
            } catch (Exception ignored) {
            }
            holder.actionButton.setText(actionText);

        } else {
            // App rows show the text before the first ",", and their button always reads
            // "Install".
            holder.titleText.setText(this.items.get(i).primaryValue.split(",")[0]);
            holder.actionButton.setText("Install");
        }

        // Load the app icon
        Glide.with(this.context).load(this.items.get(i).tertiaryValue)
            .apply(RequestOptions.placeholderOf(R.mipmap.ad_ic_launcher)).into(holder.iconView);
        // The button gets its own AdClickListener for this position, separate from the whole-row
        // click set in GiftViewHolder.
        holder.actionButton.setOnClickListener(new AdClickListener(this, i));
    }

    public GiftAdapter(Context context, ArrayList<HostConfig> items) {
        this.context = context;
        this.items = items;
        // The inflater is created once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }
}
