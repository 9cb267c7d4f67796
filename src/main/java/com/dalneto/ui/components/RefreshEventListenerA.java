/*
 * Lets a nineoldandroids animator drive CircleRefreshLayout.onAnimationBegin on each frame, and
 * the layout gets the animator itself, so it can read the current value.
 */
package com.dalneto.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Forwards every onAnimationUpdate(ValueAnimator) call to CircleRefreshLayout.onAnimationBegin, passing the same object
 * through.
 */
final class RefreshEventListenerA implements ValueAnimator.AnimatorUpdateListener {
  private final CircleRefreshLayout refreshLayout;

  private RefreshEventListenerA(CircleRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override 
  public void onAnimationUpdate(ValueAnimator animation) {
    refreshLayout.onAnimationBegin(animation);
  }

  /**
   * With the constructor private, this factory is the only way to build one.
   */
  public static ValueAnimator.AnimatorUpdateListener create(CircleRefreshLayout refreshLayout) { // NOSONAR
    return new RefreshEventListenerA(refreshLayout);
  }
}
