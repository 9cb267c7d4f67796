package com.dalneto.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * When PullRefreshView reports its animation done, calls start() on the ValueAnimator held since creation.
 */
final class StopCallback implements PullRefreshView.OnAniDoneListener {
  private final ValueAnimator event;

  private StopCallback(ValueAnimator event) {
    this.event = event;
  }

  @Override 
  public void onAniDone() {
    event.start();
  }

  public static PullRefreshView.OnAniDoneListener create(ValueAnimator event) { // NOSONAR
    return new StopCallback(event);
  }
}
