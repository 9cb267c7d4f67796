package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class FillDoctorStatusFunc implements Func1 {
    private static final FillDoctorStatusFunc instance;

    static {
        instance = new FillDoctorStatusFunc();
    }

    private FillDoctorStatusFunc() {
    }

    public static Func1 getInstance() {
        return FillDoctorStatusFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        // Forwards the UniResult to a static method of AreaListPresenter and emits its return
        // value.
        return AreaListPresenter.isSuccess((UniResult) p1);
    }
}
