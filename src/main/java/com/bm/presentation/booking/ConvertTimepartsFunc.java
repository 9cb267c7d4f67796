/*
 * Adapts DoctorDetailPresenter.convertTimeparts to a raw RxJava Func1 used in loadTimeparts. Call
 * casts the response data to List and emits the converted DoctorTimepart list, which
 * ApplyPriceFunc receives next; each instance keeps the presenter whose context formats the
 * weekday names.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

// methodType: CONVERTER, fullMethod: Func1<List, List> DoctorDetailPresenter.convertTimeparts()
final class ConvertTimepartsFunc implements Func1 {
    private final DoctorDetailPresenter presenter;

    private ConvertTimepartsFunc(final DoctorDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(final DoctorDetailPresenter presenter) {
        return new ConvertTimepartsFunc(presenter);
    }

    private static Func1 wrap(final DoctorDetailPresenter presenter) {
        return new ConvertTimepartsFunc(presenter);
    }


    @Override
    public Object call(final Object p1) {
        return this.presenter.convertTimeparts((List) p1);
    }
}
