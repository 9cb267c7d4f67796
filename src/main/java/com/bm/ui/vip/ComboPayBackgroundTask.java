package com.bm.ui.vip;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the superclass pay as an executor task, using the given id, delay and serial.
 */
class ComboPayBackgroundTask extends BackgroundExecutor.Task {
    final ComboPayActivity_ activity;

    ComboPayBackgroundTask(ComboPayActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override

    public void execute() {
        // Any Throwable is passed to the default uncaught handler, so the task does not fail
        // silently.
        try {
            ComboPayActivity_.callSuperPay(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
