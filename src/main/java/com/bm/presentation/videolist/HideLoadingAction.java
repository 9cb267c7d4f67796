/*
 * Rx callback bound to one ItemListView that refreshes that view; loadPage attaches it with
 * doOnTerminate, so it runs after both completion and error.
 */
package com.bm.presentation.videolist;

import com.bm.presentation.view.item.ItemListView;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {

    private final ItemListView view;

    private HideLoadingAction(ItemListView view) {
        this.view = view;
    }

    @Override
    public void call() {
        view.refresh();
    }

    public static Action0 create(ItemListView view) {
        return new HideLoadingAction(view);
    }
}
