/*
 * Binds a PluginManager and a list, then for each emitted CheckVersion calls requestUpdate with
 * the list and that value.
 */
package com.bm.cloud;

import com.apkplug.CloudService.Update.CheckVersion;

import java.util.List;

import rx.functions.Action1;

final class CheckVersionHandler implements Action1 {
    private final PluginManager service;
    /**
     * Passed by reference to each requestUpdate call.
     */
    private final List list;

    private CheckVersionHandler(PluginManager service, List list) {
        this.service = service;
        this.list = list;
    }

    public static Action1 create(PluginManager service, List list) {
        return new CheckVersionHandler(service, list);
    }

    @Override
    public void call(Object checkVersion) {
        this.service.requestUpdate(this.list, (CheckVersion) checkVersion);
    }
}
