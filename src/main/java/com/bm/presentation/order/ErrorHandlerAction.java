/*
 * Rx error action that casts each error to Throwable and hands it to
 * OrderSubmitPresenter.showError instead of printing it.
 */
package com.bm.presentation.order;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1 {

	private final OrderSubmitPresenter presenter;

	private ErrorHandlerAction(OrderSubmitPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(OrderSubmitPresenter presenter) {
		return new ErrorHandlerAction(presenter);
	}

	@Override
	public void call(Object arg) {
		presenter.showError((Throwable) arg);
	}
}
