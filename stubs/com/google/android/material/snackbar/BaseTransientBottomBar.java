// Stands in for Material Components' BaseTransientBottomBar: a bar shown at the bottom of its
// parent while the SnackbarManager keeps it current, then removed.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    /** Told when the bar is shown and when it is dismissed. */
    public abstract static class BaseCallback<B> {
        /** Dismiss event: the action was clicked. */
        public static final int DISMISS_EVENT_ACTION = 1;
        /** Dismiss event: the duration ran out. */
        public static final int DISMISS_EVENT_TIMEOUT = 2;

        /**
         * Only two dismiss events exist here; the real class also has swipe, manual and
         * consecutive.
         */
        public void onShown(B transientBottomBar) {
        }

        public void onDismissed(B transientBottomBar, int event) {
        }
    }

    private final ViewGroup targetParent;
    /** The bar's view; its first child is the content layout. */
    public final FrameLayout view;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int duration;
    public List<BaseCallback<B>> callbacks;
    /** The manager's handle on this bar. */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            if (view.getParent() == null) {
                // Added at once with no slide-in animation; the real bar animates in before
                // reporting shown.
                targetParent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            for (BaseCallback<B> callback : copyOfCallbacks()) {
                callback.onShown(self());
            }
            SnackbarManager.getInstance().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            // Removed at once; the real bar animates out before onDismissed.
            targetParent.removeView(view);
            for (BaseCallback<B> callback : copyOfCallbacks()) {
                callback.onDismissed(self(), event);
            }
            SnackbarManager.getInstance().onDismissed(this);
        }
    };

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        targetParent = parent;
        view = new FrameLayout(context);
        view.addView(content);
    }

    /** The duration. */
    public int getDuration() {
        return duration;
    }

    /** Asks the manager to dismiss this bar with the given event. */
    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    private List<BaseCallback<B>> copyOfCallbacks() {
        return callbacks == null ? new ArrayList<>() : new ArrayList<>(callbacks);
    }
}
