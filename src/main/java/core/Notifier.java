/*
 * Holds only an empty Listener interface, and the class cannot be instantiated.
 */
package core;

/**
 * A notifier; its Listener has nothing a listener must override.
 */
public final class Notifier {
    private Notifier() {
    }

    public interface Listener {
    }
}
