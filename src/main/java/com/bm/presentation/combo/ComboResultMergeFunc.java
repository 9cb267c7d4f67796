/*
 * Zip combiner for loadComboServices. It receives the recommended-services result and the
 * categories result, in that order. It passes both through callMergeResults to the private
 * mergeResults and emits the single mixed list.
 */
package com.bm.presentation.combo;

import com.bm.data.entity.UniResult;

import rx.functions.Func2;

final class ComboResultMergeFunc implements Func2 {
	private final ComboServicePresenter presenter;

	private ComboResultMergeFunc(ComboServicePresenter presenter) {
		this.presenter = presenter;
	}

	public static Func2 create(ComboServicePresenter presenter) {
		return new ComboResultMergeFunc(presenter);
	}

	@Override
	public Object call(Object serviceQueryUniResult, Object infoQueryUniResult) {
		return ComboServicePresenter.callMergeResults(this.presenter, (UniResult) serviceQueryUniResult, (UniResult) infoQueryUniResult);
	}
}
