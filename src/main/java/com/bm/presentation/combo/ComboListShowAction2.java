/*
 * Rx success callback for loadComboServices: it forwards the merged item list and the loadMore
 * flag fixed at creation through ComboServicePresenter.callShowList. That bridge reaches the
 * private showList, which skips null lists.
 */
package com.bm.presentation.combo;

import java.util.List;

import rx.functions.Action1;

final class ComboListShowAction2 implements Action1 {
	private final ComboServicePresenter presenter;
	private final boolean loadMore;

	private ComboListShowAction2(ComboServicePresenter presenter, boolean loadMore) {
		this.presenter = presenter;
		this.loadMore = loadMore;
	}

	public static Action1 create(ComboServicePresenter presenter, boolean loadMore) {
		return new ComboListShowAction2(presenter, loadMore);
	}

	@Override
	public void call(Object items) {
		ComboServicePresenter.callShowList(this.presenter, this.loadMore, (List) items);
	}
}
