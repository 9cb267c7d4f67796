/*
 * Adapts DiagnosisPresenter.showDiagnosis to an Action1 so the subscription can hand each
 * converted list to the presenter; the raw List cast does not check element types.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class DiagnosisResultAction implements Action1 {

    private final DiagnosisPresenter presenter;

    private DiagnosisResultAction(DiagnosisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        presenter.showDiagnosis((List) o);
    }

    public static Action1 create(DiagnosisPresenter presenter) {
        return new DiagnosisResultAction(presenter);
    }
}
