/*
 * Shared stateless Rx map function: it casts each value to UniResult and emits whatever
 * ComboServiceListPresenter.extractData returns for it.
 */
package com.bm.presentation.combo;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ComboResultExtractor implements Func1 {
	private static final ComboResultExtractor instance = new ComboResultExtractor();

	private ComboResultExtractor() {
	}

	public static Func1 instance() {
		return instance;
	}

	@Override
	public Object call(Object result) {
		return ComboServiceListPresenter.extractData((UniResult) result);
	}
}
