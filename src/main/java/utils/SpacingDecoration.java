/*
 * Adds equal spacing on all four sides of every list item, with the size read once from a
 * dimension resource.
 */
package utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts a dimension resource's worth of space around every item of a list. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpacingDecoration(Context context, int dimenRes) {
        // Converted to whole pixels once. Because each item adds its own space, two neighbouring
        // items end up two spaces apart.
        this.space = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
