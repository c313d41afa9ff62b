package ads.launch;

public class EmptyBannerCallback extends h7.c_2 {
    public EmptyBannerCallback(AdController adController) {
    }

    @Override
    public void c(h7.m_2 loadError) {
    }
}
