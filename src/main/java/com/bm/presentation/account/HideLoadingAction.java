package com.bm.presentation.account;

import com.bm.presentation.view.form.FormView;

import rx.functions.Action0;

/**
 * Action0 that calls clearSession on its FormView; bindWeChat registers it with doOnSubscribe, so
 * it runs when the bind request starts.
 */
final class HideLoadingAction implements Action0 {
    private final FormView view;

    private HideLoadingAction(FormView formView) {
        this.view = formView;
    }

    public static Action0 create(FormView formView) {
        return new HideLoadingAction(formView);
    }

    @Override
    public void call() {
        view.clearSession();
    }
}
