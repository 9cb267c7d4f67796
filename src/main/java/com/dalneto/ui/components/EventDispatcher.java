/*
 * Pairs with a nineoldandroids ValueAnimator: the animator calls this listener on each frame, and
 * the layout receives both the view and the animator, so it can read the animator's current value.
 */
package com.dalneto.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Forwards each onAnimationUpdate(ValueAnimator) call to onReleaseAnimation, together with the PullRefreshView fixed at
 * creation.
 */
final class EventDispatcher implements ValueAnimator.AnimatorUpdateListener {
  private final CircleRefreshLayout refreshLayout;
  private final PullRefreshView items;

  private EventDispatcher(CircleRefreshLayout refreshLayout, PullRefreshView items) {
    this.refreshLayout = refreshLayout;
    this.items = items;
  }

  @Override 
  public void onAnimationUpdate(ValueAnimator animation) {
    refreshLayout.onReleaseAnimation(items, animation);
  }

  /**
   * The constructor is private, so this factory is the only way to get an instance.
   */
  public static ValueAnimator.AnimatorUpdateListener create(CircleRefreshLayout refreshLayout, PullRefreshView items) { // NOSONAR
    return new EventDispatcher(refreshLayout, items);
  }
}
