// Stands in for Material Components' BaseTransientBottomBar: a bar shown at the bottom of its
// parent while the snackbar manager (ga.n_2) keeps it current, then removed.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ga.n_2;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    /** Told when the bar is shown and when it is dismissed. */
    public abstract static class f_2<B> {
        public void onShown(B transientBottomBar) {
        }

        public void onDismissed(B transientBottomBar, int event) {
        }
    }

    private final ViewGroup targetParent;
    /** The bar's view; its first child is the content layout. */
    public final FrameLayout f;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int h;
    public List<f_2<B>> o;
    /** The manager's handle on this bar. */
    public final n_2.b_2 q = new n_2.b_2() {
        @Override
        public void show() {
            if (f.getParent() == null) {
                targetParent.addView(f, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            for (f_2<B> callback : callbacks()) {
                callback.onShown(self());
            }
            n_2.b().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            targetParent.removeView(f);
            for (f_2<B> callback : callbacks()) {
                callback.onDismissed(self(), event);
            }
            n_2.b().onDismissed(this);
        }
    };

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        targetParent = parent;
        f = new FrameLayout(context);
        f.addView(content);
    }

    /** The duration. */
    public int i() {
        return h;
    }

    /** Asks the manager to dismiss this bar with the given event. */
    public void dispatchDismiss(int event) {
        n_2.b().dismiss(q, event);
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    private List<f_2<B>> callbacks() {
        return o == null ? new ArrayList<>() : new ArrayList<>(o);
    }
}
