/*
 * Builds and queues a Material snackbar by setting the library's internal snackbar and manager
 * fields directly, in place of the public make, setAction, addCallback and show calls. show walks
 * up from the given view to choose a parent and inflates the content layout that the theme
 * selects. It then sets the message, duration, optional action and optional callback. Last, it
 * registers the snackbar with the shared SnackbarManager under the manager's lock, following the
 * same steps as the manager's own show path.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {

    public static void show(View view, String message, int duration, String actionTitle, View.OnClickListener actionListener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        // Walk up the hierarchy looking for a CoordinatorLayout or the content frame.
        ViewGroup parent = null;
        // The walk stops at the first CoordinatorLayout or at the android.R.id.content frame. Any
        // other FrameLayout is remembered but the walk goes on, so a later match replaces it. For
        // example, a FrameLayout A placed inside content first sets parent to A, then content
        // replaces it.
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }

            // The walk ends when the parent is not a View, such as at the top of the hierarchy, or
            // when the view passed in was null.
            if (view != null) {
                ViewParent parentView = view.getParent();
                view = parentView instanceof View ? (View) parentView : null;
            }
        } while (view != null);

        // Reached when no CoordinatorLayout or FrameLayout lies on the path, which includes a null
        // starting view.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray val = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        // A value of -1 means the theme does not define that attribute. The Material layout is
        // used only when both attributes resolve, and otherwise the design layout is used.
        int snackbarStyleAttr = val.getResourceId(0, -1);
        int snackbarButtonStyleAttr = val.getResourceId(1, -1);
        val.recycle();
        boolean hasCustomSnackbar = snackbarStyleAttr != -1 && snackbarButtonStyleAttr != -1;
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(hasCustomSnackbar ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
        // The inflated layout serves both as the snackbar's content view and as its content view
        // callback.
        final Snackbar snackbar = new Snackbar(context, parent, content, content);
        // Child 0 of the snackbar's view is the SnackbarContentLayout inflated above.
        TextView messageView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
        messageView.setText(message);
        // The duration is written straight to the field, not passed through setDuration.
        snackbar.duration = duration;

        // The action button is changed only when both a title and a listener are given. An empty
        // title hides the button and clears its click listener.
        if (actionTitle != null && actionListener != null) {
            final View.OnClickListener listener = actionListener;
            final TextView actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionTitle)) {
                actionView.setVisibility(8);
                actionView.setOnClickListener((View.OnClickListener) null);
                snackbar.hasAction = false;
            } else {
                snackbar.hasAction = true;
                actionView.setVisibility(0);
                actionView.setText(actionTitle);
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view);
                        // The caller's listener runs first, and then the snackbar is dismissed
                        // with DISMISS_EVENT_ACTION, so registered callbacks see that the action
                        // caused the dismissal.
                        snackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
                    }
                });
            }
        }

        if(callback != null){
            // The callback list is created lazily the first time a callback is added.
            if (snackbar.callbacks == null) {
                snackbar.callbacks = new ArrayList();
            }

            snackbar.callbacks.add(callback);
        }

        // Queue the snackbar for display.
        SnackbarManager manager = SnackbarManager.getInstance();
        int duration_1 = snackbar.getDuration();
        SnackbarManager.Callback callback_1 = snackbar.managerCallback;
        // If this snackbar is already current, only its duration and timeout are refreshed.
        // Otherwise it becomes, or updates, the next record, and the current one is cancelled with
        // event 4, DISMISS_EVENT_CONSECUTIVE. If nothing is current or the cancel returns false,
        // the next record is shown at once.
        synchronized (manager.lock) {
            if (manager.isCurrentSnackbarLocked(callback_1)) {
                SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                current.duration = duration_1;
                // Pending timeout messages tagged with the record are removed before a new one is
                // scheduled, so an older timeout cannot dismiss the snackbar early.
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
            } else {
                if (manager.isNextSnackbarLocked(callback_1)) {
                    manager.nextSnackbar.duration = duration_1;
                } else {
                    manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration_1, callback_1);
                }

                if (manager.currentSnackbar == null || !manager.cancelSnackbarLocked(manager.currentSnackbar, 4)) {
                    manager.currentSnackbar = null;
                    manager.showNextSnackbarLocked();
                }
            }

        }
    }


}
