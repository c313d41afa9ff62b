/*
 * Initialization listener for the Mobile Ads SDK that does nothing when initialization completes,
 * for calls that must pass a listener.
 */
package ads.launch;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class NoOpLoadListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
