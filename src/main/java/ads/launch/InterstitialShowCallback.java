package ads.launch;

public class  InterstitialShowCallback extends h7.l_2 {
    public final InterstitialLoadCallback host;

    public InterstitialShowCallback(InterstitialLoadCallback host) {
        this.host = host;
    }

    @Override
    public void a() {
        host.home.reloadInterstitial();
    }

    @Override
    public void b(h7.a adError) {
        host.home.reloadInterstitial();
        host.home.requestInterstitial(host.activity, AdController.prefKeys[1]);
    }

    @Override
    public void c() {
        AdController.interstitialAd = null;
        host.home.requestInterstitial(host.activity, AdController.prefKeys[1]);
    }
}
