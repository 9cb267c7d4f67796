/*
 * Shared stateless Rx map function that turns a page number into Page(pageNumber, 10) via
 * ServiceCategoryPresenter.callCreatePage.
 */
package com.bm.presentation.combo;

import rx.functions.Func1;

final class PageMapper implements Func1 {
	private static final PageMapper instance = new PageMapper();

	private PageMapper() {
	}

	public static Func1 instance() {
		return instance;
	}

	@Override
	public Object call(Object pageNumber) {
		return ServiceCategoryPresenter.callCreatePage((Integer) pageNumber);
	}
}
