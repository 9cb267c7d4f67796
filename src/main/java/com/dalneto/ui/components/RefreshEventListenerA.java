package com.dalneto.ui.components;

import com.b.a.af;
import com.b.a.af.b;

/**
 * Forwards every a(af) call to CircleRefreshLayout.onAnimationBegin, passing the same object
 * through.
 */
final class RefreshEventListenerA implements b {
  private final CircleRefreshLayout refreshLayout;

  private RefreshEventListenerA(CircleRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override 
  public void a(af animation) {
    refreshLayout.onAnimationBegin(animation);
  }

  public static b create(CircleRefreshLayout refreshLayout) { // NOSONAR
    return new RefreshEventListenerA(refreshLayout);
  }
}
