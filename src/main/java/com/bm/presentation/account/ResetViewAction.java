package com.bm.presentation.account;

import com.bm.presentation.view.form.FormView;

import rx.functions.Action0;

/**
 * Action0 calling onSubmit on its FormView; bindWeChat registers it with doOnTerminate, so it runs
 * when the bind stream completes or errors.
 */
final class ResetViewAction implements Action0 {
    private final FormView view;

    private ResetViewAction(FormView formView) {
        this.view = formView;
    }

    public static Action0 create(FormView formView) {
        return new ResetViewAction(formView);
    }

    @Override
    public void call() {
        view.onSubmit();
    }
}
