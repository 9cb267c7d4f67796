/*
 * An RxJava Action1 that passes each value it receives to CircleRefreshLayout.onHeaderViewUpDate.
 */
package com.dalneto.ui.components;

import rx.functions.Action1;

final class ResultConsumerB implements Action1 {
  private final CircleRefreshLayout refreshLayout;

  private ResultConsumerB(CircleRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override 
  public void call(Object status) {
    refreshLayout.onHeaderViewUpDate((PullRefreshView.ViewStatus) status);
  }

  public static Action1 create(CircleRefreshLayout refreshLayout) { // NOSONAR
    return new ResultConsumerB(refreshLayout);
  }
}
