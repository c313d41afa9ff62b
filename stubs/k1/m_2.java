// Stands in for AndroidX lifecycle's LifecycleObserver (obfuscated as k1.m_2): marks an observer.
package k1;

public interface m_2 {
}
