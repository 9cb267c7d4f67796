package com.dalneto.ui.components;

import com.b.a.af;
import com.b.a.af.b;

/**
 * Forwards every a(af) call to CircleRefreshLayout.onHeaderReleaseUpdate, passing the same object
 * through.
 */
final class RefreshEventListenerB implements b {
  private final CircleRefreshLayout refreshLayout;

  private RefreshEventListenerB(CircleRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override 
  public void a(af animation) {
    refreshLayout.onHeaderReleaseUpdate(animation);
  }

  public static b create(CircleRefreshLayout refreshLayout) { // NOSONAR
    return new RefreshEventListenerB(refreshLayout);
  }
}
