/*
 * Stateless RxJava Action0 that calls PluginManager.logUpdateQueryEnd when invoked; it takes no
 * input, so one instance serves all callers.
 */
package com.bm.cloud;

import rx.functions.Action0;

final class InitAction implements Action0 {
    private static final InitAction instance = new InitAction();

    private InitAction() {
    }

    public static Action0 getInstance() {
        return instance;
    }

    @Override
    public void call() {
        PluginManager.logUpdateQueryEnd();
    }
}
