package com.bm.presentation.account;

import com.bm.presentation.view.form.FormController;

import rx.functions.Action0;

/**
 * Action0 calling onSubmit on its FormController; bindAccount registers it with doOnSubscribe, so
 * onSubmit runs when the request is subscribed, before any result.
 */
final class HideProgressAction implements Action0 {
    private final FormController view;

    private HideProgressAction(FormController formController) {
        this.view = formController;
    }

    public static Action0 create(FormController formController) {
        return new HideProgressAction(formController);
    }

    @Override
    public void call() {
        view.onSubmit();
    }
}
