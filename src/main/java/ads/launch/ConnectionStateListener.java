package ads.launch;

import c5.t2_2;

public class    ConnectionStateListener implements o4.a {
    public final o4.a delegate;

    public ConnectionStateListener(AdLauncher launcher, o4.a delegate) {
        this.delegate = delegate;
    }

    @Override
    public void b(Object result) {
        t2_2 state = (t2_2) result;
        delegate.b(state == t2_2.CONNECTED);
    }

    @Override
    public void a(q4.n_2 th) {
        delegate.b(Boolean.FALSE);
    }
}
