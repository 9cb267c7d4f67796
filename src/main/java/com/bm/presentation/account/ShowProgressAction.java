package com.bm.presentation.account;

import com.bm.presentation.view.form.FormController;

import rx.functions.Action0;

/**
 * Action0 calling onReset on its FormController; bindAccount registers it with doOnTerminate, so
 * onReset follows either completion or failure, pairing with the subscription-time onSubmit.
 */
final class ShowProgressAction implements Action0 {
    private final FormController view;

    private ShowProgressAction(FormController formController) {
        this.view = formController;
    }

    public static Action0 create(FormController formController) {
        return new ShowProgressAction(formController);
    }

    @Override
    public void call() {
        view.onReset();
    }
}
