// Stands in for AndroidX lifecycle's LifecycleOwner (obfuscated as k1.n_2): what has a lifecycle.
package k1;

public interface n_2 {
}
