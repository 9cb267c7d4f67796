/*
 * Rx map function holding the loadMore flag; it maps the view's current item count to a page
 * number through ServiceCategoryPresenter.computePageNumber.
 */
package com.bm.presentation.combo;

import rx.functions.Func1;

final class PageNumberMapper implements Func1 {
	private final boolean loadMore;

	private PageNumberMapper(boolean loadMore) {
		this.loadMore = loadMore;
	}

	public static Func1 create(boolean loadMore) {
		return new PageNumberMapper(loadMore);
	}

	@Override
	public Object call(Object count) {
		return ServiceCategoryPresenter.computePageNumber(this.loadMore, (Integer) count);
	}
}
