/*
 * Single-method callback invoked when some work has finished.
 */
package ads.launch;

public interface Callback {
    void onDone();
}
