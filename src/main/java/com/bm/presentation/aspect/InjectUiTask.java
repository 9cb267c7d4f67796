package com.bm.presentation.aspect;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the manager's base UI injection on the executor thread.
 */
class InjectUiTask extends BackgroundExecutor.Task {
    final DynamicInjectManagerInstance owner;

    InjectUiTask(DynamicInjectManagerInstance owner, String id, int delay, String tag) {
        super(id, delay, tag);
        this.owner = owner;
    }

    @Override
    public void execute() {
        try {
            owner.superInjectUi();
        } catch (Throwable e) {
            // Any failure is handed to the default uncaught-exception handler together with the
            // current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
