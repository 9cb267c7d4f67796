/*
 * Adapts DoctorDetailPresenter.applyPriceText to a raw RxJava Func1 so the timepart chain in
 * loadTimeparts can map through it. Call casts its input to List and emits the list the presenter
 * returns, after the date text has been set.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

// methodType: CONVERTER, fullMethod: Func1<List, List> DoctorDetailPresenter.applyPriceText()
final class ApplyPriceFunc implements Func1 {
    private final DoctorDetailPresenter presenter;

    private ApplyPriceFunc(final DoctorDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(final DoctorDetailPresenter presenter) {
        return new ApplyPriceFunc(presenter);
    }

    private static Func1 wrap(final DoctorDetailPresenter presenter) {
        return new ApplyPriceFunc(presenter);
    }


    @Override
    public Object call(final Object p1) {
        return this.presenter.applyPriceText((List) p1);
    }
}
