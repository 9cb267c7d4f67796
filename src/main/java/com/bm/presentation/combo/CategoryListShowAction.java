/*
 * Rx success callback that sends an emitted list and the loadMore flag fixed at creation through
 * ServiceCategoryPresenter.callShowList. That bridge reaches the presenter's private showList,
 * which ignores null lists.
 */
package com.bm.presentation.combo;

import java.util.List;

import rx.functions.Action1;

final class CategoryListShowAction implements Action1 {
	private final ServiceCategoryPresenter presenter;
	private final boolean loadMore;

	private CategoryListShowAction(ServiceCategoryPresenter presenter, boolean loadMore) {
		this.presenter = presenter;
		this.loadMore = loadMore;
	}

	public static Action1 create(ServiceCategoryPresenter presenter, boolean loadMore) {
		return new CategoryListShowAction(presenter, loadMore);
	}

	@Override
	public void call(Object items) {
		ServiceCategoryPresenter.callShowList(this.presenter, this.loadMore, (List) items);
	}
}
