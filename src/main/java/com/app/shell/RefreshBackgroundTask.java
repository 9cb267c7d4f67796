/*
 * BackgroundExecutor task that runs superInitPushService on the captured BMApplication_. Any
 * Throwable is passed to the default uncaught exception handler instead of escaping execute.
 */
package com.app.shell;

import org.androidannotations.api.BackgroundExecutor;

class RefreshBackgroundTask extends BackgroundExecutor.Task {
   final BMApplication_ application;

   RefreshBackgroundTask(BMApplication_ application, String id, int delay, String serial) {
      // Tasks with the same serial string run one after another.
      super(id, delay, serial);
      this.application = application;
   }

   @Override
   public void execute() {
      try {
         this.application.superInitPushService();
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
