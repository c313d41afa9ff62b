// Stands in for AndroidX lifecycle's Lifecycle and its LifecycleRegistry (obfuscated as k1.i_2):
// the owner's state and its observers, each called through its generated adapter
// (<Observer>_LifecycleAdapter, a f_2) on every event. A new observer is first brought up to the
// current state.
package k1;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    /** The lifecycle events. */
    public enum a {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    private final n_2 owner;
    private final List<f_2> observers = new ArrayList<>();
    /** How many of ON_CREATE, ON_START, ON_RESUME are in force. */
    private int state;

    public i_2(n_2 owner) {
        this.owner = owner;
    }

    /** Adds an observer. */
    public void a(m_2 observer) {
        f_2 adapter;
        try {
            adapter = (f_2) Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
                    .getConstructor(observer.getClass()).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No lifecycle adapter for " + observer.getClass(), e);
        }
        observers.add(adapter);
        for (int i = 0; i < state; i++) {
            dispatch(adapter, a.values()[i]);
        }
    }

    /** Moves to the state that event leads to and tells the observers. */
    public void b(a event) {
        // ON_CREATE, ON_START, ON_RESUME bring up 1, 2, 3; ON_PAUSE, ON_STOP, ON_DESTROY bring down
        // to 2, 1, 0.
        state = event.ordinal() < 3 ? event.ordinal() + 1 : 5 - event.ordinal();
        for (f_2 adapter : new ArrayList<>(observers)) {
            dispatch(adapter, event);
        }
    }

    private void dispatch(f_2 adapter, a event) {
        s_2 logger = new s_2();
        adapter.a(owner, event, false, logger);
        adapter.a(owner, event, true, logger);
    }
}
