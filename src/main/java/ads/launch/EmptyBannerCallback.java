/*
 * Banner listener whose load-failure handler takes no action, leaving the default AdListener
 * behaviour.
 */
package ads.launch;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class EmptyBannerCallback extends AdListener {
    public EmptyBannerCallback(AdController adController) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
    }
}
