/*
 * First dial pipeline step: runs the Retrofit Call synchronously through executeCall, which
 * rethrows an IOException as a RuntimeException.
 */
package com.bm.ui.pay;

import retrofit.Call;

import rx.functions.Func1;

final class ExecuteCallFunc implements Func1 {
    private static final ExecuteCallFunc INSTANCE = new ExecuteCallFunc();

    private ExecuteCallFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return OrderDetailAcitivityNew.executeCall((Call) o);
    }

}
