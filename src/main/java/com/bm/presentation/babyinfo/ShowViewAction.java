/*
 * Rx terminate hook for loadShares. It calls the view's refresh after the list request either
 * completes or fails.
 */
package com.bm.presentation.babyinfo;

import com.bm.presentation.view.babyshare.BabyShareView;

import rx.functions.Action0;

final class ShowViewAction implements Action0 {
    private final BabyShareView view;

    private ShowViewAction(BabyShareView view) {
        this.view = view;
    }

    public static Action0 create(BabyShareView view) {
        return new ShowViewAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
