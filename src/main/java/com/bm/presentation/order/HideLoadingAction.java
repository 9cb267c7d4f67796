/*
 * Rx no-argument action that holds a BillView and calls refresh() on that same view each time it
 * runs. The view is fixed when the action is created.
 */
package com.bm.presentation.order;

import com.bm.presentation.view.order.BillView;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {

	private final BillView view;

	private HideLoadingAction(BillView view) {
		this.view = view;
	}

	public static Action0 create(BillView view) {
		return new HideLoadingAction(view);
	}

	@Override
	public void call() {
		this.view.refresh();
	}
}
