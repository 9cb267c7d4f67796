package com.bm.presentation.booking;

import rx.functions.Action1;

/**
 * @see StackTracePrintAction
 */
final class UserErrorPrintAction implements Action1<Throwable> {
    /**
     * One shared instance, used as the error subscriber in UserListPresenter.requestUsers. It
     * takes a typed Throwable, so no cast is needed, and it only prints the stack trace.
     */
    private static final UserErrorPrintAction instance = new UserErrorPrintAction();

    private UserErrorPrintAction() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
