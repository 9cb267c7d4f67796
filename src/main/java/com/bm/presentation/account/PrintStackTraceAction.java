package com.bm.presentation.account;

import rx.functions.Action1;

/**
 * Singleton subscriber error callback used by sendVerifyCode: prints the stack trace after
 * ShowConnectionErrorAction has written the server error text.
 */
final class PrintStackTraceAction implements Action1 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
