// Stands in for AndroidX RecyclerView (androidx.recyclerview.widget.RecyclerView): a scrolling list
// that creates and binds one item view per adapter item and lets its layout manager place them.
// Written from the app's callers.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    Adapter adapter;
    LinearLayoutManager layoutManager;
    boolean dataChanged;
    int pendingPosition = -1;
    int touchSlop;
    float lastTouch;
    boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Adapter whose items become this list's children; the previous adapter's views are recycled. */
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observable.lists.remove(this);
            while (!holders.isEmpty()) recycle(holders.remove(holders.size() - 1));
        }
        adapter = newAdapter;
        if (adapter != null) adapter.observable.lists.add(this);
        onDataChanged();
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        if (layoutManager != null) layoutManager.list = null;
        layoutManager = manager;
        // A manager still attached to another list is taken over silently here, and that list
        // keeps pointing at it; AndroidX throws IllegalArgumentException instead.
        if (manager != null) manager.list = this;
        scrollTo(0, 0);
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** A size hint; this list re-measures on every change, so it needs none. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** The decoration's offsets are added around every item from the next layout. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Scrolls so the item starts at the list's start edge, as far as the content allows. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        if (!isLayoutRequested() && !dataChanged) scrollToPending();
        else requestLayout();
    }

    /** Called after each scroll with the distance moved. */
    public void onScrolled(int dx, int dy) {
    }

    void onDataChanged() {
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    /** Creates, rebinds or drops holders so there is one bound child per adapter item, child i at position i. */
    void syncHolders() {
        dataChanged = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder != null && holder.viewType != type) {
                recycle(holder);
                holder = null;
            }
            if (holder == null) {
                // Recycled holders are never reused here; AndroidX first looks in its pool for a
                // holder of the same view type and creates one only when none is left.
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                if (i < holders.size()) holders.set(i, holder);
                else holders.add(holder);
                LayoutParams params = holder.itemView.getLayoutParams();
                addViewInLayout(holder.itemView, i, params != null ? params : generateDefaultLayoutParams(), true);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        while (holders.size() > count) recycle(holders.remove(holders.size() - 1));
    }

    void recycle(ViewHolder holder) {
        adapter.onViewRecycled(holder);
        holder.position = -1;
        removeViewInLayout(holder.itemView);
    }

    /** Space around a child: the decorations' offsets plus its margins. */
    Rect insets(View child) {
        Rect sum = new Rect();
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, child, this, null);
            sum.left += offsets.left;
            sum.top += offsets.top;
            sum.right += offsets.right;
            sum.bottom += offsets.bottom;
        }
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        sum.left += params.leftMargin;
        sum.top += params.topMargin;
        sum.right += params.rightMargin;
        sum.bottom += params.bottomMargin;
        return sum;
    }

    ViewHolder holderOf(View child) {
        int index = indexOfChild(child);
        return index < 0 ? null : holders.get(index);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dataChanged) syncHolders();
        if (layoutManager == null) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        } else {
            int[] size = layoutManager.measure(widthSpec, heightSpec);
            setMeasuredDimension(size[0], size[1]);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager == null) return;
        layoutManager.layout();
        scrollToOffset(scrolled(), false);
        if (pendingPosition >= 0) scrollToPending();
    }

    void scrollToPending() {
        int position = pendingPosition;
        pendingPosition = -1;
        if (layoutManager == null || position < 0 || position >= holders.size()) return;
        View child = holders.get(position).itemView;
        Rect in = insets(child);
        scrollToOffset(layoutManager.vertical()
                ? child.getTop() - in.top - getPaddingTop()
                : child.getLeft() - in.left - getPaddingLeft(), true);
    }

    /** Scrolls along the layout's axis to offset, kept within the content, and reports the move. */
    void scrollToOffset(int offset, boolean reportAlways) {
        int max = Math.max(0, layoutManager.maxScroll());
        offset = Math.max(0, Math.min(offset, max));
        boolean vertical = layoutManager.vertical();
        int dx = (vertical ? 0 : offset) - getScrollX();
        int dy = (vertical ? offset : 0) - getScrollY();
        if (dx == 0 && dy == 0 && !reportAlways) return;
        scrollTo(dx + getScrollX(), dy + getScrollY());
        onScrolled(dx, dy);
    }

    /** How far the content is scrolled along the layout's axis. */
    int scrolled() {
        return layoutManager.vertical() ? getScrollY() : getScrollX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is consumed even when there is no layout manager, whereas AndroidX returns
        // false then.
        drag(event);
        return true;
    }

    /** Follows a drag along the layout's axis once it passes the touch slop; true while dragging. */
    boolean drag(MotionEvent event) {
        if (layoutManager == null) return false;
        float at = layoutManager.vertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = at;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (lastTouch - at);
                if (!dragging && Math.abs(delta) > touchSlop) dragging = true;
                if (dragging && delta != 0) {
                    scrollToOffset(scrolled() + delta, false);
                    lastTouch = at;
                }
                break;
            // Lifting the finger stops the scroll at once, since this stub has no fling; AndroidX
            // goes on scrolling with the drag's velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Default params are made even with no layout manager and are plain margins here; AndroidX
        // throws IllegalStateException without a layout manager and uses its own
        // RecyclerView.LayoutParams.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    /** Source of item views. */
    public abstract static class Adapter {
        /** The lists showing this adapter. */
        final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public void onViewRecycled(ViewHolder holder) {
        }

        /** Tells every list showing this adapter to rebind. */
        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    /** Lists registered with an adapter. */
    static final class AdapterDataObservable {
        final ArrayList<RecyclerView> lists = new ArrayList<>();

        void notifyChanged() {
            for (RecyclerView list : lists) list.onDataChanged();
        }
    }

    /** One item view and the adapter position it is bound to. */
    public static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            // A null itemView is accepted here, unlike AndroidX, which throws
            // IllegalArgumentException.
            this.itemView = itemView;
        }

        /** The adapter position last bound, or -1 when not bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Adds space around items. */
    public abstract static class ItemDecoration {
        /** Sets outRect's sides to the space wanted around view; state is always null here. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    /** Layout state handed to decorations; this list keeps none. */
    public static final class State {
    }
}
