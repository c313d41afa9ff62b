/*
 * Opens an AppItem's link when its view is tapped. Web links go through Globals.openUrl; any other
 * value is treated as a Play Store id.
 */
package ads.launch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.personal.adsdk.Globals;

public class AppClickListener implements View.OnClickListener {
    public final AppItem item;

    @Override
    public void onClick(View v) {
        String url = item.link;
        // Any link that contains "http" anywhere counts as a web link.
        if (url.contains("http")) {
            Globals.openUrl(AdController.appContext, url);
        } else {
            AdController.appContext.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.buildPlayStoreUrl(url)))
            );
        }
    }

    public AppClickListener(AdController adController, AppItem item) {
        this.item = item;
    }
}
