/*
 * Rx success action that binds a DiagnosisPresenter and the refresh flag chosen when loading
 * started. Each emitted List is forwarded to showPage together with that flag.
 */
package com.bm.presentation.order;

import java.util.List;

import rx.functions.Action1;

final class DiagnosisLoadAction implements Action1 {

	private final DiagnosisPresenter presenter;

	private final boolean refresh;

	private DiagnosisLoadAction(DiagnosisPresenter presenter, boolean refresh) {
		this.presenter = presenter;
		this.refresh = refresh;
	}

	public static Action1 create(DiagnosisPresenter presenter, boolean refresh) {
		return new DiagnosisLoadAction(presenter, refresh);
	}

	@Override
	public void call(Object arg) {
		this.presenter.showPage(this.refresh, (List) arg);
	}
}
