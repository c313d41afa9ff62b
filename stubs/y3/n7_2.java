// Stands in for the VPN SDK's core (obfuscated as y3.n7_2): where its set-up steps run.
package y3;

import java.util.concurrent.Executor;

import k3.k_2;

public class n7_2 {
    public final Executor b = k_2.b;
}
