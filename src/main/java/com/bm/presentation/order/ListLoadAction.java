/*
 * Rx success action that forwards each emitted List to BillListPresenter.showBills, together with
 * the refresh flag fixed at creation.
 */
package com.bm.presentation.order;

import java.util.List;

import rx.functions.Action1;

final class ListLoadAction implements Action1 {

	private final BillListPresenter presenter;

	private final boolean refresh;

	private ListLoadAction(BillListPresenter presenter, boolean refresh) {
		this.presenter = presenter;
		this.refresh = refresh;
	}

	public static Action1 create(BillListPresenter presenter, boolean refresh) {
		return new ListLoadAction(presenter, refresh);
	}

	@Override
	public void call(Object arg) {
		this.presenter.showBills(this.refresh, (List) arg);
	}
}
