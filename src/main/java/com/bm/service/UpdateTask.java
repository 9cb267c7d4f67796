/*
 * Background-executor task that runs runUpdateCheck on the captured UpdateService_; any Throwable,
 * errors included, goes to the current thread's default uncaught-exception handler.
 */
package com.bm.service;

import org.androidannotations.api.BackgroundExecutor;

class UpdateTask extends BackgroundExecutor.Task {
    final UpdateService_ service;

    UpdateTask(UpdateService_ service, String id, int delay, String tag) {
        super(id, delay, tag);
        this.service = service;
    }

    @Override
    public void execute() {
        try {
            service.runUpdateCheck();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
