package ads.launch;

import com.google.android.gms.common.util.DefaultClock;
import com.personal.adsdk.AppOpenManager;

public class AppOpenLoadCallback extends j7.a.a_2{

        public final AppOpenManager.AppOpenCallback listener;

        public AppOpenLoadCallback(AppOpenManager appOpenManager, AppOpenManager.AppOpenCallback appOpenCallback) {
                this.listener = appOpenCallback;
        }

        @Override
        public void a(h7.m_2 loadAdError) {
                AppOpenManager.isReloadNeeded = true;
                AppOpenManager.appOpenAd = null;
                AppOpenManager.adState = "Fail";
                AppOpenManager.isReloadNeeded = true;
                listener.onAdReady(loadAdError.b);
        }

        @Override
        public void b(Object ad) {

                j7.a localAppOpen = (j7.a) ad;

                AppOpenManager.isReloadNeeded = false;
                AppOpenManager.appOpenAd = localAppOpen;
                AppOpenManager.adState = "Loaded";
                AppOpenManager.loadedTimeMillis = DefaultClock.getInstance().currentTimeMillis();
                listener.onAdDismissed();


        }}
