package ads.launch;

import com.google.android.gms.common.util.DefaultClock;

public class AdLoadCallback extends h7.c_2 {
    public final h7.i_2 loadedAd;
    public final AdController home;

    public AdLoadCallback(AdController home, h7.i_2 loadedAd) {
        this.home = home;
        this.loadedAd = loadedAd;
    }

    @Override
    public void b() {

    }

    @Override
    public void c(h7.m_2 adError) {
        home.openAd = null;
        home.openAdState = "Fail";
        AdController.openAdLoadedTime = DefaultClock.getInstance().currentTimeMillis();
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        home.openAdState = "Loaded";
        AdController.openAdLoadedTime = DefaultClock.getInstance().currentTimeMillis();
        home.openAd = loadedAd;
    }

    @Override
    public void f() {

    }

    @Override
    public void R() {
    }
}
