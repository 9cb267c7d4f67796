/*
 * Rx action bound to one plugin view model: each emitted item is cast to Boolean and passed with
 * that model to the captured service's onPluginUpdateChecked.
 */
package com.bm.service;

import com.bm.callback.ProfileViewModel;

import rx.functions.Action1;

final class PlugStatusAction implements Action1 {
    private final PlugUpdateService service;

    private final ProfileViewModel plugin;

    private PlugStatusAction(PlugUpdateService service, ProfileViewModel plugin) {
        this.service = service;
        this.plugin = plugin;
    }

    /**
     * observePlugin builds one of these for each plugin whose loading state it watches.
     */
    public static Action1 create(PlugUpdateService service, ProfileViewModel plugin) {
        return new PlugStatusAction(service, plugin);
    }

    @Override
    public void call(Object data) {
        service.onPluginUpdateChecked(plugin, (Boolean) data);
    }
}
