/*
 * Lets a user drag a front view and a back view sideways together inside SwipeLayout, keeping both
 * within a span of maxOffset pixels and snapping open or closed on release. A position change on
 * either view shifts the other by the same dx, then the layout is updated and redrawn.
 */
package com.bm.ui.components.swipe;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class SwipeDragCallback extends ViewDragHelper.Callback {

    final SwipeLayout swipeLayout;

    SwipeDragCallback(SwipeLayout swipeLayout){
        this.swipeLayout = swipeLayout;
    }

    /**
     * Any child may be captured, so a drag can start on either view.
     */
    @Override
    public boolean tryCaptureView(View view, int pointerId) {

        return true;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {

        return swipeLayout.maxOffset;
    }

    /**
     * The front view's left is kept in [-maxOffset, 0] and the back view's left in [backOffset -
     * maxOffset, backOffset]. With maxOffset 200, a front left of -250 becomes -200 and 30 becomes
     * 0. Other children pass through unchanged.
     */
    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {

        if(child == swipeLayout.frontView){
            if(left > 0){
                left = 0;
            }else if(left < -swipeLayout.maxOffset){
                left = -swipeLayout.maxOffset;
            }
        }else if(child == swipeLayout.backView){
            if(left < swipeLayout.backOffset - swipeLayout.maxOffset){
                left = swipeLayout.backOffset - swipeLayout.maxOffset;
            }else if(left > swipeLayout.backOffset){
                left = swipeLayout.backOffset;
            }
        }

        return left;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        // Moving the partner by the same dx keeps the two views side by side.
        if(changedView == swipeLayout.frontView){
            swipeLayout.backView.offsetLeftAndRight(dx);
        }else if(changedView == swipeLayout.backView){
            swipeLayout.frontView.offsetLeftAndRight(dx);
        }

        swipeLayout.updateLayout();
        swipeLayout.invalidate();
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        // A still release past halfway opens: with maxOffset 200, a left of -120 is below -100 and
        // opens, while -80 closes. Any leftward fling opens, and rightward flings close.
        if(xvel == 0 && swipeLayout.frontView.getLeft() < -swipeLayout.maxOffset * 0.5f){
            swipeLayout.open();
        }else if(xvel < 0){
            swipeLayout.open();
        }else{
            swipeLayout.close();
        }
    }
}
