/*
 * Subscriber for the amount check. It holds the presenter and the privilege item, and on each
 * emitted Boolean it hands both to onCheckResult, which picks the exchange or the recharge dialog.
 */
package com.bm.presentation.privilege;

import com.bm.presentation.model.impl.QuadStringModel;

import rx.functions.Action1;

final class CheckResultAction implements Action1<Object> {
    private final PrivilegePresenter presenter;
    private final QuadStringModel item;

    private CheckResultAction(PrivilegePresenter presenter, QuadStringModel item) {
        this.presenter = presenter;
        this.item = item;
    }

    public static Action1 create(PrivilegePresenter presenter, QuadStringModel item) {
        return new CheckResultAction(presenter, item);
    }

    private static Action1 createInstance(PrivilegePresenter presenter, QuadStringModel item) {
        return new CheckResultAction(presenter, item);
    }

    @Override
    public void call(Object checkResult) {
        // A value that is not a Boolean throws ClassCastException here.
        this.presenter.onCheckResult(this.item, (Boolean) checkResult);
    }
}
