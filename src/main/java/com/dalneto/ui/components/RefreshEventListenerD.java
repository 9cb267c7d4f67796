package com.dalneto.ui.components;

import com.b.a.af;
import com.b.a.af.b;

/**
 * Forwards every a(af) call to CircleRefreshLayout.onHeaderResetUpdate, passing the same object
 * through.
 */
final class RefreshEventListenerD implements b {
  private final CircleRefreshLayout refreshLayout;

  private RefreshEventListenerD(CircleRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override 
  public void a(af animation) {
    refreshLayout.onHeaderResetUpdate(animation);
  }

  public static b create(CircleRefreshLayout refreshLayout) { // NOSONAR
    return new RefreshEventListenerD(refreshLayout);
  }
}
