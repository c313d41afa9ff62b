/*
 * Click handler that opens the stored URL with a VIEW intent, started from the splash activity.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_SplashActivity;

public class SplashLinkClickListener implements View.OnClickListener {
    public final CIDL_Init_SplashActivity activity;
    public final String url;

    public SplashLinkClickListener(CIDL_Init_SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // If no installed app can handle the URI, the ActivityNotFoundException is caught and
            // the click has no effect.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
