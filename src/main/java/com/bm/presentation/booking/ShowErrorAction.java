/*
 * onError callback for loadDetail: casts the delivered Object to Throwable and forwards it to
 * showDetailError; results dropped by the filters never reach it, as filtering raises no error.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {
    private final AddContactPresenter presenter;

    public static Action1 create(AddContactPresenter presenter) {
        return createInternal(presenter);
    }

    private ShowErrorAction(AddContactPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 createInternal(AddContactPresenter presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        this.presenter.showDetailError((Throwable) o);
    }
}
