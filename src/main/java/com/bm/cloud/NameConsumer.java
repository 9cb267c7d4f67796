/*
 * Stateless RxJava Action1 that passes each emitted String to PluginManager.logMessage; a value
 * that is not a String throws ClassCastException.
 */
package com.bm.cloud;

import rx.functions.Action1;

final class NameConsumer implements Action1 {
    private static final NameConsumer instance = new NameConsumer();

    private NameConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object message) {
        PluginManager.logMessage((String) message);
    }
}
