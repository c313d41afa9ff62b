package ads.launch;

public class NoOpLoadListener implements n7.c_2 {
    @Override
    public void a(n7.b_2 status) {
    }
}
