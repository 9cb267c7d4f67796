/*
 * A success callback that casts each emitted value to List and passes it to
 * HospitalLevelListPresenter.showList. showList is package-private, so this class must stay in the
 * same package.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class LevelListConsumer implements Action1 {
    private final HospitalLevelListPresenter presenter;


    private LevelListConsumer(HospitalLevelListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(HospitalLevelListPresenter presenter) {
        return new LevelListConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        final List t = (List) o;
        presenter.showList(t);
    }

}
