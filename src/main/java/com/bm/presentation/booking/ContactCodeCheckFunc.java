/*
 * Filter predicate in DoctorDetailPresenter2.loadDoctors that lets through only replies whose code
 * is 601. A null reply is rejected instead of throwing.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ContactCodeCheckFunc implements Func1 {
    private static final ContactCodeCheckFunc instance = new ContactCodeCheckFunc();

    private ContactCodeCheckFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object uniResult) {
        return DoctorDetailPresenter2.isSuccess((UniResult) uniResult);
    }
}
