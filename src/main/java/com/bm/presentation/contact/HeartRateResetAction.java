/*
 * Shared stateless Action0 that calls HeartRatePresenter.resetState. saveModel attaches it with
 * doOnTerminate, so it runs after the save completes or fails.
 */
package com.bm.presentation.contact;

import rx.functions.Action0;

final class HeartRateResetAction implements Action0 {

    private static final HeartRateResetAction INSTANCE = new HeartRateResetAction();

    private HeartRateResetAction() {
    }

    public static Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        HeartRatePresenter.resetState();
    }
}
