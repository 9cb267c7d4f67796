/*
 * Rx success callback for loadShares. It carries the showAll flag chosen when loadShares
 * subscribes and passes it, with each mapped list, to showShares.
 */
package com.bm.presentation.babyinfo;

import java.util.List;

import rx.functions.Action1;

final class ShareListConsumer implements Action1 {
    private final BabyInfoBasePresenter presenter;
    /**
     * Fixed for the life of one subscription, so every list from that request shows in the same
     * mode.
     */
    private final boolean showAll;

    private ShareListConsumer(BabyInfoBasePresenter presenter, boolean showAll) {
        this.presenter = presenter;
        this.showAll = showAll;
    }

    public static Action1 create(BabyInfoBasePresenter presenter, boolean showAll) {
        return new ShareListConsumer(presenter, showAll);
    }

    @Override
    public void call(Object x0) {
        presenter.showShares(showAll, (List)x0);
    }
}
