// Stands in for Material Components' Snackbar: a bottom bar with a message and an optional action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.ViewGroup;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    /** The theme attributes of the snackbar's button and text styles. */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};

    /** Whether the action is shown. */
    public boolean hasAction;

    /**
     * contentViewCallback is ignored here, while Material Components' Snackbar passes it on to its
     * base bar.
     */
    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content);
    }
}
