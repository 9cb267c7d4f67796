/*
 * Adapts DoctorDetailPresenter.applyContactStatus to a raw RxJava Func1 for the first stream in
 * loadDoctorInfo. Each instance is bound to one presenter, and call casts the input to UniResult,
 * lets the presenter set the selected slot, and emits the same result.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

// methodType: CONVERTER, fullMethod: Func1<UniResult, UniResult> DoctorDetailPresenter.applyContactStatus()
final class ApplyStatusFunc implements Func1 {
    private final DoctorDetailPresenter presenter;

    private ApplyStatusFunc(final DoctorDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(final DoctorDetailPresenter presenter) {
        return new ApplyStatusFunc(presenter);
    }

    private static Func1 wrap(final DoctorDetailPresenter presenter) {
        return new ApplyStatusFunc(presenter);
    }


    @Override
    public Object call(final Object p1) {
        return this.presenter.applyContactStatus((UniResult) p1);
    }
}
