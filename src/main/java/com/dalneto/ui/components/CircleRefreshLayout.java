/*
 * Wraps a single scrolling child and adds a pull-down header and a push-up footer indicator.
 * onInterceptTouchEvent takes over a vertical drag only when the child cannot scroll further that
 * way and the mode bit allows it, and records the direction. onTouchEvent then shifts the child
 * and grows the matching indicator. releaseDrag either starts a refresh, which notifies the
 * listener and blocks touches through the refreshing flag, or animates back to rest.
 * finishRefreshing clears the flag. The indicators and animators are built in a task posted from
 * the constructor, and addView rebuilds the animators when a child arrives later.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.bm.common.Debugger;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;

import rx.Subscription;

public class CircleRefreshLayout extends FrameLayout {
    public static final int STATE_DISABLED_MODE = 0;//刷新 关闭 状态　
    /**
     * The modes are bit flags tested with &, so MODE_BOTH (1|2) allows both gestures, and 0 makes
     * the layout handle touches like a plain FrameLayout.
     */
    public static final int MODE_PULL = 1;//下拉刷新　
    public static final int MODE_PUSH = 2;//上拉加载更多　
    public static final int MODE_BOTH = 3;//刷新 加载更多　
    public static final int STATE_IDLE = 16;//闲置 状态　
    public static final int STATE_DRAGGING = 17;//拖动 状态　
    public static final int STATE_RELEASED = 18;//放手 状态　
    public static final int STATE_RESETTING = 19;//重置 状态　
    public static final int STATE_FINISHING = 20;//完成回调 状态　
    private static final long ANIMATION_DURATION_SHORT = 100;
    private static final long ANIMATION_DURATION_LONG = 400;
    private static final String TAG = "CircleRefreshLayout";

    private View targetView;
    private PullRefreshView headerView;
    private PullRefreshView footerView;
    private int aniBackColor = 0xFFF77070;
    private int aniForeColor = 0xFFFFFFFF;
    private int radius = 6;
    /**
     * A factor of 10 gives 1-(1-x)^20, which is almost 1 beyond x=0.3 and falls steeply near 0, so
     * indicator sizes track the drag closely except close to rest.
     */
    private DecelerateInterpolator interpolator = new DecelerateInterpolator(10);
    /**
     * init sets both distances in dp: 150 dp for the maximum, and 100 dp as the offset a release
     * must reach to start a refresh.
     */
    private float refreshDistance;
    private float maxDistance;
    private com.nineoldandroids.animation.ValueAnimator footerAnimator;
    private com.nineoldandroids.animation.ValueAnimator headerAnimator;
    private boolean refreshing;
    private RxProperty<Integer> refreshState = RxProperty.of(STATE_IDLE);
    private int mode = MODE_PULL;
    private float downY;
    private float currentY;
    /**
     * Chosen on each move in onInterceptTouchEvent and read by onTouchEvent and releaseDrag; it
     * keeps its last value between gestures.
     */
    private Direction direction = Direction.UNKOWN;
    private RefreshListener refreshListener;
    private Subscription headerSubscription = null;
    private Subscription footerSubscription = null;

    public CircleRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public RxProperty<Integer> getRefreshState() {
        return refreshState;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public CircleRefreshLayout(Context context) {
        this(context, null, 0);

    }

    public CircleRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (getChildCount() > 1) {
            throw new RuntimeException("you can only attach one child");
        }
        setAttrs(attrs);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these values are density-independent pixels
        // converted for the screen.
        maxDistance = TypedValue.applyDimension(1, 150, context.getResources().getDisplayMetrics());
        refreshDistance = TypedValue.applyDimension(1, 100, context.getResources().getDisplayMetrics());

        // Deferred with post so that the child declared in the layout file has been added before
        // it is taken as the target.
        post(() -> setupChild());

    }

    final void setupChild() {
        targetView = getChildAt(0);
        setupRefreshViews();

    }

    private void setAttrs(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.CirCleRefreshLayout);
        // Attribute indexes 0, 1 and 2 are read as back colour, fore colour and radius, falling
        // back to the field defaults.
        aniBackColor = array.getColor(0, aniBackColor);
        aniForeColor = array.getColor(1, aniForeColor);

        radius = array.getInt(2, radius);
        array.recycle();

    }

    /*
     * setup views for header and footer
     * */
    private void setupRefreshViews() {
        headerView = new PullRefreshView(getContext());
        footerView = new PullRefreshView(getContext());
        // Full width (-1 is MATCH_PARENT) and zero height, so the indicators take no space until a
        // drag or animation sets their height.
        FrameLayout.LayoutParams lpHead = new FrameLayout.LayoutParams(-1, 0);
        lpHead.gravity = Gravity.TOP;
        headerView.setLayoutParams(lpHead);

        FrameLayout.LayoutParams lpFoot = new FrameLayout.LayoutParams(-1, 0);
        lpFoot.gravity = Gravity.BOTTOM;
        footerView.setLayoutParams(lpFoot);

        // attachChild bypasses the one-child check in addView, and addView subtracts these two
        // views from the count.
        attachChild(headerView);
        attachChild(footerView);

        headerView.setAniBackColor(aniBackColor);
        headerView.setAniForeColor(aniForeColor);
        headerView.setRadius(radius);

        footerView.setAniBackColor(aniBackColor);
        footerView.setAniForeColor(aniForeColor);
        footerView.setRadius(radius);
        setupHeaderAnimator();
        setupFooterAnimator();

    }

    private void setupHeaderAnimator() {
        // Without a target nothing is built here; addView calls this again once a child is added.
        if (targetView != null) {
            // When a refresh starts, this snaps the child from maxDistance back to refreshDistance
            // in 100 ms; once the header reports its own animation done, the 400 ms animator below
            // eases the child from refreshDistance to 0.
            headerAnimator = com.nineoldandroids.animation.ValueAnimator.ofFloat(new float[]{maxDistance, refreshDistance});
            headerAnimator.addUpdateListener(animation -> onHeaderResetUpdate(animation));
            headerAnimator.setDuration(ANIMATION_DURATION_SHORT);

            com.nineoldandroids.animation.ValueAnimator resetAnimator = com.nineoldandroids.animation.ValueAnimator.ofFloat(new float[]{refreshDistance, 0f});
            resetAnimator.addUpdateListener(animation -> onHeaderPullUpdate(animation));
            resetAnimator.setDuration(ANIMATION_DURATION_LONG);
            headerView.setOnViewAniDone(resetAnimator::start);
        }

    }

    final void onHeaderResetUpdate(com.nineoldandroids.animation.ValueAnimator valueAnimator) {

        float touchY = (float) (valueAnimator.getAnimatedValue());

        if (targetView != null) {
            com.nineoldandroids.view.ViewHelper.setTranslationY(targetView, touchY);
        }

    }

    final void onHeaderPullUpdate(com.nineoldandroids.animation.ValueAnimator valueAnimator) {
        float touchY = (float) (valueAnimator.getAnimatedValue());

        // Example with refreshDistance 100: at 100 the factor is 1 and the header is 100 high; at
        // 10 the factor is about 0.88, giving 8.8, so the header shrinks along with the child's
        // offset.
        float interpolation = interpolator.getInterpolation(
                touchY / refreshDistance);
        float height = interpolation * touchY;
        if (targetView != null) {
            com.nineoldandroids.view.ViewHelper.setTranslationY(targetView, height);
        }
        headerView.getLayoutParams().height = (int) (height);
        headerView.requestLayout();
    }

    private void setupFooterAnimator() {
        if (targetView != null) {
            // Mirrors the header pair, but the footer handlers apply the values as a negative
            // translation so the child moves up.
            footerAnimator = com.nineoldandroids.animation.ValueAnimator.ofFloat(new float[]{maxDistance, refreshDistance});
            footerAnimator.addUpdateListener(animation -> onFooterResetUpdate(animation));
            footerAnimator.setDuration(ANIMATION_DURATION_SHORT);

            com.nineoldandroids.animation.ValueAnimator footerResetAnimator = com.nineoldandroids.animation.ValueAnimator.ofFloat(new float[]{refreshDistance, 0f});
            footerResetAnimator.addUpdateListener(animation -> onFooterPullUpdate(animation));
            footerResetAnimator.setDuration(ANIMATION_DURATION_LONG);
            footerView.setOnViewAniDone(footerResetAnimator::start);
        }

    }

    private void onFooterResetUpdate(com.nineoldandroids.animation.ValueAnimator valueAnimator) {

        float translateY = (float) (valueAnimator.getAnimatedValue());

        if (targetView != null) {
            com.nineoldandroids.view.ViewHelper.setTranslationY(targetView, -translateY);
        }

    }

    private void onFooterPullUpdate(com.nineoldandroids.animation.ValueAnimator valueAnimator) {
        float translateY = (float) (valueAnimator.getAnimatedValue());

        float interpolation = interpolator.getInterpolation(translateY / refreshDistance);

        translateY *= interpolation;
        if (targetView != null) {
            com.nineoldandroids.view.ViewHelper.setTranslationY(targetView, -translateY);
        }
        footerView.getLayoutParams().height = (int) (translateY);
        footerView.requestLayout();

    }

    private void attachChild(@NonNull View view) {
        super.addView(view);

    }

    @Override
    public void addView(View child) {
        // The header and footer are children too, so once they exist they are subtracted before
        // checking that at most one content child is present.
        if (getChildCount() - (headerView != null ? 2 : 0) >= 1) {
            throw new RuntimeException("you can only attach one child");
        }
        targetView = child;
        super.addView(child);
        // When the indicators already exist, the animators are rebuilt so they act on this new
        // target.
        if (headerView != null) {
            setupHeaderAnimator();
            setupFooterAnimator();
        }

    }

    private boolean canChildScrollUp() {
        // Direction -1 asks whether the child can still scroll towards its top; while it can, a
        // downward drag belongs to the child.
        return targetView != null && ViewCompat.canScrollVertically(targetView, -1);
    }

    private boolean canChildScrollDown() {
        return targetView != null && ViewCompat.canScrollVertically(targetView, 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = true;
        // Mode 0 turns off all gesture handling, here and in onTouchEvent.
        if (mode == STATE_DISABLED_MODE) {
            intercept = super.onInterceptTouchEvent(ev);
            return intercept;
        }
        // while refreshing every touch is kept away from the child
        if (refreshing) {
            return intercept;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down is not intercepted, so the child still receives it; only the start position
                // is recorded.
                downY = ev.getY();
                currentY = downY;
                break;

            case MotionEvent.ACTION_MOVE:
                float moveDis = ev.getY() - downY;

                // A downward move (positive distance) is taken only when the child is at its top
                // and the pull bit is set; with mode 2 (push only) it falls through to the child.
                if (moveDis > 0 && (!canChildScrollUp()) && (mode & MODE_PULL) == MODE_PULL) {
                    direction = Direction.PULL;
                    return intercept;
                }
                else if (moveDis < 0d && (!canChildScrollDown()) && (mode & MODE_PUSH) == MODE_PUSH) {
                    direction = Direction.PUSH;
                    return intercept;
                }
                else {
                    direction = Direction.UNKOWN;
                    break;
                }
        }
        intercept = super.onInterceptTouchEvent(ev);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While a refresh is running, drags do not move the indicators.
        if (refreshing || mode == STATE_DISABLED_MODE) {
            return super.onTouchEvent(ev);
        }
        boolean handled;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (targetView != null) {
                    // Any direction other than PULL, including UNKOWN, goes to the footer; with
                    // UNKOWN isPastRefreshDistance is false, so only the reset branch can run.
                    if (direction == Direction.PULL) {
                        releaseDrag(headerView, headerAnimator, direction);
                    }
                    else {
                        releaseDrag(footerView, footerAnimator, direction);
                    }
                }
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = ev.getY();
                float distance = currentY - downY;
                // The raw distance is capped at twice maxDistance; PULL keeps only downward travel
                // and PUSH only upward travel, as a positive magnitude.
                float dragDistance = Math.min(maxDistance * 2, distance);
                if (direction == Direction.PULL) {
                    dragDistance = Math.max(0f, dragDistance);
                }
                else if (direction == Direction.PUSH) {
                    dragDistance = Math.min(maxDistance * 2, Math.abs(Math.min(0f, dragDistance)));
                }
                if (targetView != null) {
                    // Dividing by 2·maxDistance maps the capped drag onto 0..1. Example with
                    // maxDistance 150 dp: a 300 dp drag gives factor 1 and offset 150; a 200 dp
                    // drag gives about 100, the refresh threshold; a 30 dp drag gives a factor of
                    // about 0.88 and an offset of about 13.
                    float extraSize = dragDistance * interpolator.getInterpolation(dragDistance / 2 / maxDistance);
                    float offset = extraSize / 2;
                    PullRefreshView currentView = null;
                    if (direction == Direction.PULL) {
                        com.nineoldandroids.view.ViewHelper.setTranslationY(targetView, offset);
                        currentView = headerView;
                    }
                    else if (direction == Direction.PUSH) {
                        currentView = footerView;
                        com.nineoldandroids.view.ViewHelper.setTranslationY(targetView, -offset);
                    }
                    // With UNKOWN no view is chosen, so neither the child nor an indicator moves.
                    if (currentView != null) {

                        currentView.getLayoutParams().height = (int) (offset);
                        currentView.requestLayout();
                    }
                }
                refreshState.set(STATE_DRAGGING);
                handled = true;
                break;
            default:
                handled = super.onTouchEvent(ev);
        }
        return handled;
    }

    /*
     * 释放和重置刷新操作
     * */
    private void releaseDrag(PullRefreshView pullRefreshView, com.nineoldandroids.animation.ValueAnimator valueAnimator, Direction direction) {
        // A refresh starts only when the indicator's own check passes and the child's offset has
        // reached refreshDistance.
        if (pullRefreshView.isPulledEnough() && isPastRefreshDistance(direction)) {
            // The snap animator starts at maxDistance rather than at the current offset, so the
            // child jumps there before easing to refreshDistance.
            valueAnimator.start();
            pullRefreshView.startRelease();
            // Set before the listener runs, so touches are already blocked when onRefresh is
            // called; only finishRefreshing clears it.
            refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh(direction);
            }
            refreshState.set(STATE_RELEASED);
        }
        else {
            float touch = com.nineoldandroids.view.ViewHelper.getTranslationY(targetView);
            //just reset
            com.nineoldandroids.animation.ValueAnimator resetAnimator = com.nineoldandroids.animation.ValueAnimator.ofFloat(new float[]{touch, 0f});
            resetAnimator.addUpdateListener(animation -> onReleaseAnimation(pullRefreshView, animation));
            // Duration scales with the child's offset at 400 ms per refreshDistance: 50 dp with a
            // 100 dp threshold gives 200 ms, and no offset gives 0.
            long duration = (long) Math.abs((touch * ANIMATION_DURATION_LONG) / refreshDistance);
            resetAnimator.setDuration(duration);
            resetAnimator.start();
            // Both states are published at once, before the reset animation plays, so observers
            // see IDLE while the child is still moving.
            refreshState.set(STATE_RESETTING);
            refreshState.set(STATE_IDLE);
        }
    }

    final void onReleaseAnimation(PullRefreshView pullRefreshView, com.nineoldandroids.animation.ValueAnimator valueAnimator) {
        float current = (float) (valueAnimator.getAnimatedValue());

        // The sign of current is kept, so the same handler returns a footer's negative offset to
        // 0, while the indicator height uses the magnitude.
        float touch = current * interpolator.getInterpolation(Math.abs(current) / refreshDistance);
        if (targetView != null) {
            com.nineoldandroids.view.ViewHelper.setTranslationY(targetView, touch);
        }
        pullRefreshView.getLayoutParams().height = (int) (Math.abs(touch));
        pullRefreshView.requestLayout();
    }

    private boolean isPastRefreshDistance(Direction direction) {
        boolean result = false;
        switch (direction) {
            case PULL:
            case PUSH:
                result = Math.abs(com.nineoldandroids.view.ViewHelper.getTranslationY(targetView))
                        >= refreshDistance;
                break;

        }
        return result;
    }

    public void finishRefreshing() {
        Debugger.printLevel(TAG,
                "finishRefreshing-----------------------------------------------------", 4);

        // The listener hears of the end before refreshing is cleared and before the states are
        // published.
        if (refreshListener != null) {
            refreshListener.onRefreshFinished();
        }
        refreshing = false;

        refreshState.set(STATE_FINISHING);

        refreshState.set(STATE_IDLE);

        // Both indicators are watched whichever one refreshed; each subscription ends when its
        // view reports PULL_DOWN, and a REFRESHING status turns that view's refreshing off.
        if (headerView != null) {
            headerSubscription = headerView.getStatus().asObservable().subscribe(this::onHeaderStatusChanged);

        }
        if (footerView != null) {
            footerSubscription = footerView.getStatus().asObservable().subscribe(this::onFooterStatusChanged);

        }

    }

    private void onHeaderStatusChanged(PullRefreshView.ViewStatus viewStatus) {
        Debugger.printLevel(TAG, "header status change:" + viewStatus, 4);

        if (viewStatus == PullRefreshView.ViewStatus.PULL_DOWN) {
            if (headerSubscription != null) {
                headerSubscription.unsubscribe();
            }
        }
        else if (viewStatus == PullRefreshView.ViewStatus.REFRESHING) {
            headerView.setRefreshing(false);

        }

    }

    private void onFooterStatusChanged(PullRefreshView.ViewStatus viewStatus) {
        Debugger.printLevel(TAG, "footer status change:" + viewStatus, 4);

        if (viewStatus == PullRefreshView.ViewStatus.PULL_DOWN) {
            if (footerSubscription != null) {
                footerSubscription.unsubscribe();
            }
        }
        else if (viewStatus == PullRefreshView.ViewStatus.REFRESHING) {
            footerView.setRefreshing(false);

        }

    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public enum Direction {
        UNKOWN,
        PUSH,
        PULL

    }

    /**
     * onRefresh receives the gesture that started the refresh; finishRefreshing calls
     * onRefreshFinished.
     */
    public interface RefreshListener {
        void onRefreshFinished();

        void onRefresh(Direction direction);
    }


}
