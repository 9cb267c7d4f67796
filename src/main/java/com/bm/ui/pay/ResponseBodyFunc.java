/*
 * Second dial pipeline step: takes the executed Retrofit Response and passes on its body, which
 * UnwrapFunc then converts to JSON.
 */
package com.bm.ui.pay;

import retrofit.Response;

import rx.functions.Func1;

final class ResponseBodyFunc implements Func1 {

    private static final ResponseBodyFunc INSTANCE = new ResponseBodyFunc();

    private ResponseBodyFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }


    @Override
    public Object call(Object o) {
        return ((Response) o).body();
    }

}
