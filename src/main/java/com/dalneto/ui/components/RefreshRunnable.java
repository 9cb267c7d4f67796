/*
 * Wraps a call to CircleRefreshLayout.setupChild as a Runnable, so the call can be passed to
 * anything that runs it later.
 */
package com.dalneto.ui.components;

final class RefreshRunnable implements Runnable {
  private final CircleRefreshLayout refreshLayout;

  private RefreshRunnable(CircleRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override 
  public void run() {
    refreshLayout.setupChild();
  }

  public static Runnable create(CircleRefreshLayout refreshLayout) { // NOSONAR
    return new RefreshRunnable(refreshLayout);
  }
}
