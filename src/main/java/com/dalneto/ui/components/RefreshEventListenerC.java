package com.dalneto.ui.components;

import com.b.a.af;
import com.b.a.af.b;

/**
 * Forwards every a(af) call to CircleRefreshLayout.onHeaderPullUpdate, passing the same object
 * through.
 */
final class RefreshEventListenerC implements b {
  private final CircleRefreshLayout refreshLayout;

  private RefreshEventListenerC(CircleRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override 
  public void a(af animation) {
    refreshLayout.onHeaderPullUpdate(animation);
  }

  public static b create(CircleRefreshLayout refreshLayout) { // NOSONAR
    return new RefreshEventListenerC(refreshLayout);
  }
}
