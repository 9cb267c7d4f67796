/*
 * Rx action that casts each emitted item to Kind and hands it to the captured PlugUpdateService's
 * handlePluginKind; items that are not a Kind fail the cast.
 */
package com.bm.service;

import com.ogaclejapan.rx.binding.Kind;

import rx.functions.Action1;

final class PlugRefreshAction implements Action1 {
    private final PlugUpdateService plugin;

    private PlugRefreshAction(PlugUpdateService plugin) {
        this.plugin = plugin;
    }

    public static Action1 create(PlugUpdateService plugin) {
        return new PlugRefreshAction(plugin);
    }

    @Override
    public void call(Object data) {
        plugin.handlePluginKind((Kind) data);
    }
}
