/*
 * Success subscriber for createOrder. It keeps the presenter and the ordered form item and passes
 * each UniResult to onOrderResult, which checks the result code and reports success or failure to
 * the view.
 */
package com.bm.presentation.privilege;

import com.bm.data.entity.UniResult;
import com.bm.presentation.model.IFormFieldModel;

import rx.functions.Action1;

final class OrderResultAction implements Action1<UniResult> {
    private final PrivilegePresenter presenter;
    private final IFormFieldModel item;

    private OrderResultAction(PrivilegePresenter presenter, IFormFieldModel item) {
        this.presenter = presenter;
        this.item = item;
    }

    public static Action1 create(PrivilegePresenter presenter, IFormFieldModel item) {
        return new OrderResultAction(presenter, item);
    }

    private static Action1 createInstance(PrivilegePresenter presenter, IFormFieldModel item) {
        return new OrderResultAction(presenter, item);
    }

    @Override
    public void call(UniResult result) {
        // The stored item tells the view which hint the result belongs to.
        this.presenter.onOrderResult(this.item, result);
    }
}
