/*
 * BackgroundExecutor task that, when executed, runs the activity's update-check body directly. Any
 * Throwable goes to the default uncaught-exception handler, called with the running thread,
 * instead of being swallowed. The constructor passes its three values straight to
 * BackgroundExecutor.Task.
 */
package com.bm.ui.main;

import org.androidannotations.api.BackgroundExecutor;

class WelcomeBackgroundTask extends BackgroundExecutor.Task {
    final WelcomeActivity_ activity;

    WelcomeBackgroundTask(WelcomeActivity_ welcomeActivity_, String s, int i, String s1) {
        super(s, i, s1);
        activity = welcomeActivity_;
    }

    @Override
    public void execute() {
        try {
            // runs the original checkUpdate body, not the background-scheduling override
            activity.superCheckUpdate();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
