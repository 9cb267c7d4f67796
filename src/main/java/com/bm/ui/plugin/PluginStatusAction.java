/*
 * RxJava action holding one plugin model; for each emitted value, cast to Boolean, it calls
 * PluginListBaseActivity.showPluginStatus with that model, and of makes one instance per model.
 */
package com.bm.ui.plugin;

import com.bm.callback.ProfileViewModel;

import rx.functions.Action1;

final class PluginStatusAction implements Action1 {
    private final ProfileViewModel plugin;

    private PluginStatusAction(ProfileViewModel plugin) {
        this.plugin = plugin;
    }

    public static Action1 of(ProfileViewModel plugin) {
        return new PluginStatusAction(plugin);
    }

    private static Action1 wrap(ProfileViewModel plugin) {
        return new PluginStatusAction(plugin);
    }

    @Override
    public void call(Object arg) {
        PluginListBaseActivity.showPluginStatus(plugin, (Boolean) arg);
    }
}
