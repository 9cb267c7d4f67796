/*
 * Background-executor task that calls refreshUpdate on the captured UpdateService_, routing any
 * Throwable to the default uncaught-exception handler for the running thread.
 */
package com.bm.service;

import org.androidannotations.api.BackgroundExecutor;

class UpdateRefreshTask extends BackgroundExecutor.Task {
    final UpdateService_ service;

    UpdateRefreshTask(UpdateService_ service, String id, int delay, String tag) {
        super(id, delay, tag);
        this.service = service;
    }

    @Override
    public void execute() {
        try {
            service.refreshUpdate();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
