package ads.launch;

public class  InterstitialShowCallback extends h7.l_2 {
    public final InterstitialLoadCallback host;

    public InterstitialShowCallback(InterstitialLoadCallback host) {
        this.host = host;
    }

    @Override
    public void a() {
        if (AdController.adMode == 2) host.home.firstAdType = host.home.getAdType("Admob", "I", "First");
        host.home.onFallbackFinished();
    }

    @Override
    public void b(h7.a adError) {
        host.home.onFallbackFinished();
        host.home.loadInterstitial(host.activity, AdController.adUnits[1]);
    }

    @Override
    public void c() {
        AdController.interstitialAd = null;
        host.home.loadInterstitial(host.activity, AdController.adUnits[1]);
    }
}
