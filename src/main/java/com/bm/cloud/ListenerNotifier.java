/*
 * Stateless RxJava Action1 that casts each emitted value to PluginManager.PluginVarQuery and calls
 * its execute method.
 */
package com.bm.cloud;

import rx.functions.Action1;

final class ListenerNotifier implements Action1 {
    private static final ListenerNotifier instance = new ListenerNotifier();

    private ListenerNotifier() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object query) {
        ((PluginManager.PluginVarQuery) query).execute();
    }
}
