/*
 * An RxJava Action1 that passes each value it receives to CircleRefreshLayout.onReleaseView.
 */
package com.dalneto.ui.components;

import rx.functions.Action1;

final class ResultConsumer implements Action1 {
  private final CircleRefreshLayout refreshLayout;

  private ResultConsumer(CircleRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override 
  public void call(Object status) {
    refreshLayout.onReleaseView((PullRefreshView.ViewStatus) status);
  }

  public static Action1 create(CircleRefreshLayout refreshLayout) { // NOSONAR
    return new ResultConsumer(refreshLayout);
  }
}
