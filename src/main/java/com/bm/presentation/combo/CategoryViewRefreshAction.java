/*
 * Zero-argument Rx action bound to one ComboPackageView. loadCategories runs it on termination, so
 * the view refreshes after both success and error.
 */
package com.bm.presentation.combo;

import com.bm.presentation.view.combo.ComboPackageView;

import rx.functions.Action0;

final class CategoryViewRefreshAction implements Action0 {
	private final ComboPackageView view;

	private CategoryViewRefreshAction(ComboPackageView view) {
		this.view = view;
	}

	public static Action0 create(ComboPackageView view) {
		return new CategoryViewRefreshAction(view);
	}

	@Override
	public void call() {
		this.view.refresh();
	}
}
