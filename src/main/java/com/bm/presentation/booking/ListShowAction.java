/*
 * Rx success callback that hands an emitted list to the presenter's showPage, along with the
 * loadMore flag fixed at creation. Each request therefore carries its own flag in its own callback
 * instance.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class ListShowAction implements Action1 {
	private final DoctorAddPresenterB presenter;
	private final boolean loadMore;

	private ListShowAction(DoctorAddPresenterB presenter, boolean loadMore) {
		this.presenter = presenter;
		this.loadMore = loadMore;
	}

	public static Action1 create(DoctorAddPresenterB presenter, boolean loadMore) {
		return new ListShowAction(presenter, loadMore);
	}

	@Override
	public void call(Object items) {
		this.presenter.showPage(this.loadMore, (List) items);
	}
}
