/*
 * Rx action that holds a DiagnosisView and calls its refresh() each time it runs.
 * DiagnosisPresenter attaches it with doOnTerminate, so it runs after completion or after an
 * error.
 */
package com.bm.presentation.order;

import com.bm.presentation.view.order.DiagnosisView;

import rx.functions.Action0;

final class DiagnosisHideLoadingAction implements Action0 {

	private final DiagnosisView view;

	private DiagnosisHideLoadingAction(DiagnosisView view) {
		this.view = view;
	}

	public static Action0 create(DiagnosisView view) {
		return new DiagnosisHideLoadingAction(view);
	}

	@Override
	public void call() {
		this.view.refresh();
	}
}
