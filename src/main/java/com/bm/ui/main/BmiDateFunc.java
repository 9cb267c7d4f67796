/*
 * Rx mapping function that trims a weight-record date string to at most ten characters via
 * TabOneActivity.formatDate, for the BMI date label.
 */
package com.bm.ui.main;

import rx.functions.Func1;

final class BmiDateFunc implements Func1 {

    private final TabOneActivity activity;

    private BmiDateFunc(TabOneActivity activity) {
        this.activity = activity;
    }

    public static Func1 of(TabOneActivity activity) {
        return new BmiDateFunc(activity);
    }

    @Override
    public Object call(Object date) {
        return activity.formatDate(((String)date));
    }
}
