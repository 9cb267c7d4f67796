/*
 * Adapts an ItemSelectionView to an RxJava Action0. Each call forwards to the confirm method of
 * the view fixed at creation, with no other work.
 */
package com.bm.presentation.contact;

import com.bm.presentation.view.measure.ItemSelectionView;

import rx.functions.Action0;

final class ConfirmViewAction implements Action0 {

    private final ItemSelectionView view;

    private ConfirmViewAction(ItemSelectionView view) {
        this.view = view;
    }

    public static Action0 create(final ItemSelectionView view) {
        return new ConfirmViewAction(view);
    }

    @Override
    public void call() {
        view.confirm();
    }
}
