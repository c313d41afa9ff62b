/*
 * Opens the target of one item in the adapter's list when it is tapped. For positions below 6 it
 * first sets a boolean preference named by the item's secondaryValue. If AdController.showAdDialog
 * is anything but "1", the target opens at once. Otherwise a dialog says where the user will be
 * sent and opens the target from its install button. Both paths pick the target the same way: a
 * web URL, a link taken from primaryValue, or a Play Store URL built from secondaryValue.
 */
package ads.launch;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldeto.dynamicIsland.lockscreen.R;
import com.personal.adsdk.Globals;

public class AdClickListener implements View.OnClickListener {
    public final GiftAdapter panel;
    /**
     * Index into panel.items fixed when the listener is made; every read in onClick uses it, so
     * the list must still hold an item there when the tap arrives.
     */
    public final int position;

    public AdClickListener(GiftAdapter panel, int position) {
        this.panel = panel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int i = position;
        // Only positions 0 to 5 write the preference; a tap at position 6 or later goes straight
        // to opening the target.
        if (i < 6)
            Globals.setBooleanPref(panel.context, panel.items.get(i).secondaryValue, true);
        try {
            if (!AdController.showAdDialog.equals("1")) {
                String pref = panel.items.get(position).secondaryValue;
                // Any secondaryValue containing "http" anywhere is treated as a web address and
                // handed to Globals.openUrl unchanged.
                if (pref.contains("http")) {
                    Globals.openUrl(panel.context, pref);
                } else {
                    // The second comma-separated field of primaryValue wins when present: "a,b"
                    // splits to ["a","b"] and "b" is parsed as the URI; with no comma there is one
                    // part and the Play Store fallback runs.
                    String[] parts = panel.items.get(position).primaryValue.split(",");
                    if (parts.length > 1) {
                        panel.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parts[1])));
                    } else {
                        panel.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.buildPlayStoreUrl(panel.items.get(position).secondaryValue))));
                    }
                }
            } else {
                // custom dialog
                final Dialog dialog = new Dialog(panel.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.sdk_dialog_app_open);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Android's setCanceledOnTouchOutside(true) also turns cancelable back on, so
                // despite the earlier setCancelable(false) the dialog closes on an outside tap or
                // back press.
                dialog.setCanceledOnTouchOutside(true);
                TextView noteText = dialog.findViewById(R.id.noteText);
                TextView tvInstall = dialog.findViewById(R.id.tvInstall);
                ImageView ivCancle = dialog.findViewById(R.id.ivCancle);
                ImageView imgLogo = dialog.findViewById(R.id.imgLogo);
                final String url = panel.items.get(position).secondaryValue;
                if (url.contains("http")) {
                    String ext = "Open";
                    try {
                        // The button label is the text after the first "/" in primaryValue, e.g.
                        // "x/Visit" gives "Visit"; with no "/" index 1 is out of range, the
                        // exception is swallowed and the label stays "Open".
                        ext = panel.items.get(position).primaryValue.split("/")[1];
                    } catch (Exception ignored) {
                    }
                    tvInstall.setText(ext);
                    String string = "Note : We Will redirect you to Web Browser.";
                    noteText.setText(string);
                } else {
                    tvInstall.setText("Install");
                    String string = "Note : We Will redirect you to Google Play.";
                    noteText.setText(string);
                }
                Glide.with(panel.context).load(panel.items.get(position).tertiaryValue).apply(RequestOptions.placeholderOf(R.mipmap.ad_ic_launcher)).into(imgLogo);
                tvInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Own catch, so an intent with no handling activity still reaches
                        // dialog.dismiss() below instead of escaping the click.
                        try {
                            if (url.contains("http")) {
                                Globals.openUrl(panel.context, url);
                            } else {
                                String[] parts = panel.items.get(position).primaryValue.split(",");
                                if (parts.length > 1) {
                                    panel.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parts[1])));
                                } else {
                                    panel.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.buildPlayStoreUrl(panel.items.get(position).secondaryValue))));
                                }
                            }
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            Toast.makeText(panel.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                        dialog.dismiss();
                    }
                });

                ivCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(panel.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
