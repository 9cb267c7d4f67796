/*
 * Stateless singleton Action0 that logs the 15-second plugin-refresh delay when
 * scheduleRefreshPlugins subscribes.
 */
package com.app.shell;

import rx.functions.Action0;

final class RefreshPluginAction implements Action0 {

    private static final RefreshPluginAction INSTANCE = new RefreshPluginAction();

    private RefreshPluginAction() {

    }

    public static Action0 instance() {
        return INSTANCE;
    }

    @Override public void call() {
        BmApplication.logPluginRefresh();
    }
}
