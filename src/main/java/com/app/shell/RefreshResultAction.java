/*
 * Stateless singleton Action1 that casts each emitted value to String and passes it to
 * postPluginRefresh, which logs it and posts PluginRefreshEvent.
 */
package com.app.shell;

import rx.functions.Action1;

final class RefreshResultAction implements Action1 {

    private static final RefreshResultAction INSTANCE = new RefreshResultAction();

    private RefreshResultAction() {

    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override public void call(Object msg) {
        BmApplication.postPluginRefresh((String) msg);
    }
}
