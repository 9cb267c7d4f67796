/*
 * Action0 bound to one SelectableView that calls showLoading on it; PageListPresenter attaches it
 * with doOnSubscribe, so it runs when the page request is subscribed.
 */
package com.bm.presentation.paging;

import com.bm.presentation.view.selectable.SelectableView;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {

    private final SelectableView view;

    private HideLoadingAction(SelectableView view) {
        this.view = view;
    }

    @Override
    public void call() {
        view.showLoading();
    }

    public static Action0 create(SelectableView view) {
        return new HideLoadingAction(view);
    }
}
