// Stands in for the VPN SDK's set-up step that registers the transports on the core (y3.e3_2).
// No VPN can be set up here: the step completes with nothing registered. y2_2 and v2_2, the
// other set-up steps, do the same.
package y3;

import java.util.List;
import java.util.concurrent.Callable;

public class e3_2 implements Callable<Object> {
    public e3_2(n7_2 core, List<h7_2> transports) {
    }

    @Override
    public Object call() {
        return null;
    }
}
