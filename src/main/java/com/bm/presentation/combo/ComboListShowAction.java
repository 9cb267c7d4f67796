/*
 * Rx success callback that passes an emitted list and the loadMore flag captured at creation to
 * ComboServiceListPresenter.showItems. Each request thus carries its own flag through to that
 * method.
 */
package com.bm.presentation.combo;

import java.util.List;

import rx.functions.Action1;

final class ComboListShowAction implements Action1 {
	private final ComboServiceListPresenter presenter;
	private final boolean loadMore;

	private ComboListShowAction(ComboServiceListPresenter presenter, boolean loadMore) {
		this.presenter = presenter;
		this.loadMore = loadMore;
	}

	public static Action1 create(ComboServiceListPresenter presenter, boolean loadMore) {
		return new ComboListShowAction(presenter, loadMore);
	}

	@Override
	public void call(Object items) {
		this.presenter.showItems(this.loadMore, (List) items);
	}
}
