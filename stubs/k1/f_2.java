// Stands in for AndroidX lifecycle's GeneratedAdapter (obfuscated as k1.f_2): the class
// <Observer>_LifecycleAdapter that calls an observer's v_2-annotated methods for an event.
package k1;

public interface f_2 {
    void a(n_2 source, i_2.a event, boolean onAny, s_2 logger);
}
