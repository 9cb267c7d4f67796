/*
 * Rx mapping function that turns a weight value into the value the application returns from
 * getSavedBmiFor, which then feeds the BMI label in TabOneActivity.
 */
package com.bm.ui.main;

import com.app.shell.BmApplication;

import rx.functions.Func1;

final class BmiValueFunc implements Func1 {

    private final BmApplication app;

    private BmiValueFunc(BmApplication app){
        this.app = app;
    }

    public static Func1 of(BmApplication app){
        return new BmiValueFunc(app);
    }

    @Override
    public Object call(Object value) {
        return app.getSavedBmiFor(((Double)value).doubleValue());
    }
}
