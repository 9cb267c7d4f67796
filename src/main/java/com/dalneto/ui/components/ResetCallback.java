package com.dalneto.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * When PullRefreshView reports its animation done, calls start() on the ValueAnimator held since creation.
 */
final class ResetCallback implements PullRefreshView.OnAniDoneListener {
  private final ValueAnimator event;

  private ResetCallback(ValueAnimator event) {
    this.event = event;
  }

  @Override 
  public void onAniDone() {
    event.start();
  }

  public static PullRefreshView.OnAniDoneListener create(ValueAnimator event) { // NOSONAR
    return new ResetCallback(event);
  }
}
