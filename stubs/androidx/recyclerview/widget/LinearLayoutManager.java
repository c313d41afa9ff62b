// Stands in for AndroidX LinearLayoutManager (androidx.recyclerview.widget.LinearLayoutManager):
// places a RecyclerView's item views one after another, vertically or horizontally.
// Written from the app's callers.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    RecyclerView list;
    int orientation;
    final boolean reverseLayout;
    /** Content length along the axis, decorations included, from the last layout. */
    int extent;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** HORIZONTAL (0) or VERTICAL (1). */
    public void setOrientation(int orientation) {
        // Any value other than VERTICAL is taken as horizontal here, while AndroidX throws
        // IllegalArgumentException for a value that is neither HORIZONTAL nor VERTICAL.
        this.orientation = orientation;
        if (list != null) list.requestLayout();
    }

    /**
     * Counts a view for every adapter item, since this list keeps one child per item; in AndroidX
     * only the views currently laid out, mostly the visible ones, are children.
     */
    public int getChildCount() {
        return list == null ? 0 : list.getChildCount();
    }

    /** The adapter position of a child view, or -1. */
    public int getPosition(View child) {
        RecyclerView.ViewHolder holder = list == null ? null : list.holderOf(child);
        return holder == null ? -1 : holder.getAdapterPosition();
    }

    /**
     * Scans child indexes from fromIndex toward toIndex (exclusive) and returns
     * the first child lying wholly inside the list (or partly, when completelyVisible is false).
     * With acceptPartiallyVisible, a partly visible child is returned when no whole one is found.
     */
    public View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
        if (list == null) return null;
        boolean vertical = vertical();
        int windowStart = list.scrolled() + (vertical ? list.getPaddingTop() : list.getPaddingLeft());
        int windowEnd = list.scrolled() + (vertical ? list.getHeight() - list.getPaddingBottom()
                : list.getWidth() - list.getPaddingRight());
        View partial = null;
        int step = toIndex > fromIndex ? 1 : -1;
        for (int i = fromIndex; i != toIndex; i += step) {
            View child = list.getChildAt(i);
            int start = vertical ? child.getTop() : child.getLeft();
            int end = vertical ? child.getBottom() : child.getRight();
            boolean whole = start >= windowStart && end <= windowEnd;
            boolean part = start < windowEnd && end > windowStart;
            if (completelyVisible ? whole : part) return child;
            if (acceptPartiallyVisible && part && partial == null) partial = child;
        }
        return partial;
    }

    boolean vertical() {
        return orientation == VERTICAL;
    }

    /** Items side by side across the axis; 1 for a plain list. */
    int spanCount() {
        return 1;
    }

    int maxScroll() {
        return vertical() ? extent + list.getPaddingTop() + list.getPaddingBottom() - list.getHeight()
                : extent + list.getPaddingLeft() + list.getPaddingRight() - list.getWidth();
    }

    /** Measures each child in its cell (free along the axis); returns the list's size for its content. */
    int[] measure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int padWidth = list.getPaddingLeft() + list.getPaddingRight();
        int padHeight = list.getPaddingTop() + list.getPaddingBottom();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int cell = Math.max(0, View.MeasureSpec.getSize(crossSpec) - (vertical ? padWidth : padHeight)) / spanCount();
        int cellSpec = View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.getMode(crossSpec));
        int alongSize = Math.max(0, View.MeasureSpec.getSize(vertical ? heightSpec : widthSpec) - (vertical ? padHeight : padWidth));
        int alongSpec = View.MeasureSpec.makeMeasureSpec(alongSize, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            Rect in = list.insets(child);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            child.measure(ViewGroup.getChildMeasureSpec(vertical ? cellSpec : alongSpec, in.left + in.right, params.width),
                    ViewGroup.getChildMeasureSpec(vertical ? alongSpec : cellSpec, in.top + in.bottom, params.height));
        }
        int[] content = place(false);
        int width = (vertical ? content[1] : content[0]) + padWidth;
        int height = (vertical ? content[0] : content[1]) + padHeight;
        return new int[] {View.resolveSize(width, widthSpec), View.resolveSize(height, heightSpec)};
    }

    void layout() {
        extent = place(true)[0];
    }

    /**
     * Walks the items in rows of spanCount (in reverse order with reverseLayout), placing each in
     * its cell when asked; returns the content's length along the axis and its widest row across it.
     */
    int[] place(boolean doLayout) {
        boolean vertical = vertical();
        int spans = spanCount();
        int count = list.getChildCount();
        int cell = (vertical ? list.getWidth() - list.getPaddingLeft() - list.getPaddingRight()
                : list.getHeight() - list.getPaddingTop() - list.getPaddingBottom()) / spans;
        int along = 0;
        int across = 0;
        // Every item is placed in one pass and none is recycled; AndroidX lays out only the views
        // that fill the visible area and recycles the ones scrolled out.
        for (int row = 0; row * spans < count; row++) {
            int rowAlong = 0;
            int rowAcross = 0;
            for (int column = 0; column < spans && row * spans + column < count; column++) {
                int slot = row * spans + column;
                View child = list.getChildAt(reverseLayout ? count - 1 - slot : slot);
                Rect in = list.insets(child);
                int width = child.getMeasuredWidth() + in.left + in.right;
                int height = child.getMeasuredHeight() + in.top + in.bottom;
                rowAlong = Math.max(rowAlong, vertical ? height : width);
                rowAcross += vertical ? width : height;
                if (doLayout) {
                    int left = list.getPaddingLeft() + in.left + (vertical ? column * cell : along);
                    int top = list.getPaddingTop() + in.top + (vertical ? along : column * cell);
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                }
            }
            along += rowAlong;
            across = Math.max(across, rowAcross);
        }
        return new int[] {along, across};
    }
}
