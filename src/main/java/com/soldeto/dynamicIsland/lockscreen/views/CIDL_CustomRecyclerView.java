/*
 * A RecyclerView that, after each scroll, stores the adapter positions of its first and last
 * completely visible items in public fields. The touch overrides only forward to RecyclerView.
 */
package com.soldeto.dynamicIsland.lockscreen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CIDL_CustomRecyclerView extends RecyclerView {
    /**
     * Each field holds 0 until the first scroll, and -1 when no child is completely visible.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;

    public CIDL_CustomRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.firstVisiblePosition = 0;
        this.lastVisiblePosition = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getAction();
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Track the adapter positions of the first and last completely visible items.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        if (linearLayoutManager != null) {
            // The arguments ask for a completely visible child and reject partial ones. The second
            // call scans from the last child backward to find the last such item. Any layout
            // manager that is not a LinearLayoutManager makes the cast above throw.
            View firstView = linearLayoutManager.findOneVisibleChild(0, linearLayoutManager.getChildCount(), true, false);
            this.firstVisiblePosition = firstView == null ? -1 : linearLayoutManager.getPosition(firstView);
            View lastView = linearLayoutManager.findOneVisibleChild(linearLayoutManager.getChildCount() - 1, -1, true, false);
            this.lastVisiblePosition = lastView != null ? linearLayoutManager.getPosition(lastView) : -1;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
