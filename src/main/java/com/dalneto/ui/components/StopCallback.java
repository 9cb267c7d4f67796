package com.dalneto.ui.components;

import com.b.a.af;

/**
 * When PullRefreshView reports its animation done, calls a() on the af held since creation.
 */
final class StopCallback implements PullRefreshView.OnAniDoneListener {
  private final af event;

  private StopCallback(af event) {
    this.event = event;
  }

  @Override 
  public void onAniDone() {
    event.a();
  }

  public static PullRefreshView.OnAniDoneListener create(af event) { // NOSONAR
    return new StopCallback(event);
  }
}
