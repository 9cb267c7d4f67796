/*
 * Drag handling goes through a ViewDragHelper with SwipeDragCallback; open and close slide the
 * front view, and computeScroll on each frame keeps the slide going until it settles. Layout
 * places both children from status, and updateLayout derives status from where the front view now
 * is.
 */
package com.bm.ui.components.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * List row that swipes left to uncover the view behind it. The first child is the back view
 * (e.g. a delete button), laid out just right of this layout; the second is the front view,
 * which covers the row. Both slide together by up to the back view's width.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {
        Open, Close, Swiping
    }

    /** How far the row can slide: the width of the back view. */
    int maxOffset;
    /** Left edge of the back view while the row is closed: the width of this layout. */
    int backOffset;
    View frontView;
    View backView;

    private final ViewDragHelper dragHelper;
    private Status status = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backView = getChildAt(0);
        // Needs at least two children in this order, back then front.
        frontView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        maxOffset = backView.getMeasuredWidth();
        backOffset = getMeasuredWidth();
        // Only Open keeps an offset; a layout pass while Swiping puts the row at its closed
        // position.
        int frontLeft = status == Status.Open ? -maxOffset : 0;
        frontView.layout(frontLeft, 0, frontLeft + getMeasuredWidth(), frontView.getMeasuredHeight());
        // Example: width 400, back view 120: closed, front 0..400 and back 400..520 out of sight;
        // open, front -120..280 and back 280..400.
        backView.layout(frontLeft + backOffset, 0, frontLeft + backOffset + maxOffset, backView.getMeasuredHeight());
    }

    /**
     * Updates the status from the front view's position after a move.
     */
    void updateLayout() {
        int left = frontView.getLeft();
        if (left == 0) {
            status = Status.Close;
        } else if (left == -maxOffset) {
            status = Status.Open;
        } else {
            status = Status.Swiping;
        }
    }

    public Status getStatus() {
        return status;
    }

    public void open() {
        if (dragHelper.smoothSlideViewTo(frontView, -maxOffset, 0)) {
            // A true result means the slide still has to run, so a frame is requested to reach
            // computeScroll.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void close() {
        if (dragHelper.smoothSlideViewTo(frontView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always true, so this layout keeps getting the rest of a gesture whose down event it
        // receives.
        return true;
    }
}
