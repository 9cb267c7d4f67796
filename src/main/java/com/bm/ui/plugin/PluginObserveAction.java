/*
 * Stateless RxJava action shared as a single instance; it casts each emitted item to Kind and
 * passes it to PluginListBaseActivity.onPluginObserved.
 */
package com.bm.ui.plugin;

import com.ogaclejapan.rx.binding.Kind;

import rx.functions.Action1;

final class PluginObserveAction implements Action1 {

    private static final PluginObserveAction INSTANCE = new PluginObserveAction();

    private PluginObserveAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        PluginListBaseActivity.onPluginObserved((Kind) arg);
    }
}
