/*
 * A FrameLayout that keeps the default touch interception and adds no behavior. Only the
 * constructor with an attribute set is defined, so it is meant to be inflated from layout XML.
 */
package com.soldeto.dynamicIsland.lockscreen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class CIDL_StatusBarParentView extends FrameLayout{

    public CIDL_StatusBarParentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }



}
