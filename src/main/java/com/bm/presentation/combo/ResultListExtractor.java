/*
 * Shared stateless Rx map function: it casts each value to UniResult and emits its data list
 * through ServiceCategoryPresenter.extractData, after the success filter in loadCategories.
 */
package com.bm.presentation.combo;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultListExtractor implements Func1 {
	private static final ResultListExtractor instance = new ResultListExtractor();

	private ResultListExtractor() {
	}

	public static Func1 instance() {
		return instance;
	}

	@Override
	public Object call(Object result) {
		return ServiceCategoryPresenter.extractData((UniResult) result);
	}
}
