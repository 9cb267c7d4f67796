/*
 * Action0 bound to one SelectableView that calls hideLoading; PageListPresenter uses it on
 * termination, so it runs after success or error.
 */
package com.bm.presentation.paging;

import com.bm.presentation.view.selectable.SelectableView;

import rx.functions.Action0;

final class RefreshAction implements Action0 {

    private final SelectableView view;

    private RefreshAction(SelectableView view) {
        this.view = view;
    }

    @Override
    public void call() {
        view.hideLoading();
    }

    public static Action0 create(SelectableView view) {
        return new RefreshAction(view);
    }
}
