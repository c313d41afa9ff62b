// Stands in for Material Components' snackbar action click listener (obfuscated as ga.m_2): runs
// the action, then dismisses the snackbar.
package ga;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class m_2 implements View.OnClickListener {
    /** Dismiss event: the action was clicked. */
    public static final int DISMISS_EVENT_ACTION = 1;

    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public m_2(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dispatchDismiss(DISMISS_EVENT_ACTION);
    }
}
