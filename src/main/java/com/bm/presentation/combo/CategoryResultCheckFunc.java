/*
 * Shared Rx filter function: it casts each value to UniResult and keeps it only when
 * ServiceCategoryPresenter.isSuccess holds, which means a non-null result whose code is 601.
 */
package com.bm.presentation.combo;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class CategoryResultCheckFunc implements Func1 {
	private static final CategoryResultCheckFunc instance = new CategoryResultCheckFunc();

	private CategoryResultCheckFunc() {
	}

	public static Func1 instance() {
		return instance;
	}

	@Override
	public Object call(Object codeEntity) {
		return ServiceCategoryPresenter.isSuccess((UniResult) codeEntity);
	}
}
