package com.bm.presentation.account;

import rx.functions.Action1;

/**
 * Stateless singleton subscriber error callback for bindAccount: prints the Throwable's stack
 * trace after the doOnError action has already run.
 */
final class LogErrorAction implements Action1 {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
