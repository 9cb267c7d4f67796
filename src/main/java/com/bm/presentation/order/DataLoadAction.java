/*
 * Rx success action that casts each emitted item to UniResultSingleData and passes it to the
 * presenter's handleResult. Any other item type throws ClassCastException.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Action1;

final class DataLoadAction implements Action1 {

	private final OrderSubmitPresenter presenter;

	private DataLoadAction(OrderSubmitPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(OrderSubmitPresenter presenter) {
		return new DataLoadAction(presenter);
	}

	@Override
	public void call(Object arg) {
		presenter.handleResult((UniResultSingleData) arg);
	}
}
