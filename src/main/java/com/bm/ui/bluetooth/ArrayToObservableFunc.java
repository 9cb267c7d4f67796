/*
 * An RxJava Func1 that turns one String array into an Observable of its elements, the shape
 * flatMap takes, served from one shared instance.
 */
package com.bm.ui.bluetooth;

import rx.Observable;
import rx.functions.Func1;

final class ArrayToObservableFunc implements Func1 {

    private static final ArrayToObservableFunc INSTANCE = new ArrayToObservableFunc();

    private ArrayToObservableFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // Observable.from emits the strings in array order and then completes; an empty array
        // completes at once without emitting.
        return Observable.from((String[]) object);
    }
}
