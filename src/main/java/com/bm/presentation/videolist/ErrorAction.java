/*
 * Shared error handler for the video list load: it casts the emitted object to Throwable and
 * prints its stack trace.
 */
package com.bm.presentation.videolist;

import rx.functions.Action1;

final class ErrorAction implements Action1{

    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction(){

    }

    @Override
    public void call(Object o){
        ((Throwable)o).printStackTrace();
    }

    public static Action1 instance() {
        return INSTANCE;
    }

}
