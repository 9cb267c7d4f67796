/*
 * Captures an EditUserInfoPresenter and four strings at creation, then for each emitted item
 * forwards them in the order given, with the item cast to UniResultSingleData, to onUpdateResult.
 * The fields are final, so every call reuses the same five captured values.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Action1;

final class ResultHandlerAction implements Action1 {
    private final EditUserInfoPresenter presenter;
    private final String firstValue;
    private final String secondValue;
    private final String thirdValue;
    private final String fourthValue;

    private ResultHandlerAction(EditUserInfoPresenter presenter, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        this.presenter = presenter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    public static Action1 create(EditUserInfoPresenter presenter, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        return new ResultHandlerAction(presenter, firstValue, secondValue, thirdValue, fourthValue);
    }

    private static Action1 createAction(EditUserInfoPresenter presenter, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        return new ResultHandlerAction(presenter, firstValue, secondValue, thirdValue, fourthValue);
    }

    @Override
    public void call(Object object) {
        // An item that is not a UniResultSingleData fails here with ClassCastException; a null
        // item passes to onUpdateResult unchanged.
        this.presenter.onUpdateResult(this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, (UniResultSingleData) object);
    }
}
