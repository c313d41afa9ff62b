// Stands in for the VPN SDK's service locator (obfuscated as y3.o7_2): the core, the log level,
// and the executor its answers run on.
package y3;

import java.util.concurrent.Executor;

import k3.k_2;

public class o7_2 {
    public static final Executor c = k_2.b;
    private static final o7_2 instance = new o7_2();

    public final n7_2 l = new n7_2();
    public final Logging d = new Logging();

    public static o7_2 c() {
        return instance;
    }

    /** The SDK's logging; the stand-in logs nothing. */
    public static class Logging {
        public void c(int level) {
        }
    }
}
