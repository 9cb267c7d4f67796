/*
 * Shared error handler for the type load in VideoTypePresenter: it casts the emitted object to
 * Throwable and prints its stack trace.
 */
package com.bm.presentation.videolist;

import rx.functions.Action1;

final class TypeErrorAction implements Action1{

    private static final TypeErrorAction INSTANCE = new TypeErrorAction();

    private TypeErrorAction(){

    }

    @Override
    public void call(Object o){
        ((Throwable)o).printStackTrace();
    }

    public static Action1 instance() {
        return INSTANCE;
    }

}
