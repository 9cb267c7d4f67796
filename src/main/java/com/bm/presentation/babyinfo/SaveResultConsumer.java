/*
 * Rx success callback for the save flow. It casts each item to BabyShareDto, which may be null,
 * and passes it with the presenter to onSaveResult, which updates the view.
 */
package com.bm.presentation.babyinfo;

import com.bm.app.model.BabyShareDto;

import rx.functions.Action1;

final class SaveResultConsumer implements Action1 {
    private final BabyInfoPresenter presenter;

    private SaveResultConsumer(BabyInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BabyInfoPresenter presenter) {
        return new SaveResultConsumer(presenter);
    }

    @Override
    public void call(Object x0) {
        BabyInfoPresenter.onSaveResult(presenter, (BabyShareDto)x0);
    }
}
