package com.dalneto.ui.components;

import com.b.a.af;
import com.b.a.af.b;

/**
 * Forwards each a(af) call to onReleaseAnimation, together with the PullRefreshView fixed at
 * creation.
 */
final class EventDispatcher implements b {
  private final CircleRefreshLayout refreshLayout;
  private final PullRefreshView items;

  private EventDispatcher(CircleRefreshLayout refreshLayout, PullRefreshView items) {
    this.refreshLayout = refreshLayout;
    this.items = items;
  }

  @Override 
  public void a(af animation) {
    refreshLayout.onReleaseAnimation(items, animation);
  }

  public static b create(CircleRefreshLayout refreshLayout, PullRefreshView items) { // NOSONAR
    return new EventDispatcher(refreshLayout, items);
  }
}
