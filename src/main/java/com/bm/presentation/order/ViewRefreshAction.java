/*
 * Rx no-argument action that holds an OrderSubmitView and calls hideLoading() on it each time it
 * runs. The view is fixed when the action is created.
 */
package com.bm.presentation.order;

import com.bm.presentation.view.order.OrderSubmitView;

import rx.functions.Action0;

final class ViewRefreshAction implements Action0 {

	private final OrderSubmitView view;

	private ViewRefreshAction(OrderSubmitView view) {
		this.view = view;
	}

	public static Action0 create(OrderSubmitView view) {
		return new ViewRefreshAction(view);
	}

	@Override
	public void call() {
		view.hideLoading();
	}
}
