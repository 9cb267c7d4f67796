/*
 * Zero-argument Rx action bound to one ComboView. loadComboServices runs it on termination, so the
 * view refreshes whether loading succeeded or failed.
 */
package com.bm.presentation.combo;

import com.bm.presentation.view.combo.ComboView;

import rx.functions.Action0;

final class ComboViewRefreshAction implements Action0 {
	private final ComboView view;

	private ComboViewRefreshAction(ComboView view) {
		this.view = view;
	}

	public static Action0 create(ComboView view) {
		return new ComboViewRefreshAction(view);
	}

	@Override
	public void call() {
		this.view.refresh();
	}
}
