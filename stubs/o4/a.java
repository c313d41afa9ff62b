// Stands in for the VPN SDK's callback (obfuscated as o4.a): an answer, or a VPN error.
package o4;

public interface a {
    void b(Object result);

    void a(q4.n_2 error);
}
