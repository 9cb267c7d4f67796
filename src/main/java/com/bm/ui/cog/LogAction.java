/*
 * Shared stateless step that prints each URL passing through the detail page chain with
 * Debugger.print, leaving the value unchanged.
 */
package com.bm.ui.cog;

import com.bm.common.Debugger;

import rx.functions.Action1;

final class LogAction implements Action1<String> {

    private static final LogAction INSTANCE = new LogAction();

    private LogAction() {}

    public static Action1<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(String value) {
        Debugger.print(value);
    }
}
