/*
 * Zero-argument Rx action bound to one ComboServiceListView that calls refresh each time it runs
 * and carries no result or error information.
 */
package com.bm.presentation.combo;

import com.bm.presentation.view.combo.ComboServiceListView;

import rx.functions.Action0;

final class ServiceRefreshAction implements Action0 {
	private final ComboServiceListView view;

	private ServiceRefreshAction(ComboServiceListView view) {
		this.view = view;
	}

	public static Action0 create(ComboServiceListView view) {
		return new ServiceRefreshAction(view);
	}

	@Override
	public void call() {
		this.view.refresh();
	}
}
