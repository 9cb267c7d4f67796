/*
 * BackgroundExecutor task that runs superInstallPluginAsync on the captured BMApplication_. Any
 * Throwable is routed to the default uncaught exception handler rather than escaping execute.
 */
package com.app.shell;

import org.androidannotations.api.BackgroundExecutor;

class InitBackgroundTask extends BackgroundExecutor.Task {
   final BMApplication_ application;

   InitBackgroundTask(BMApplication_ application, String id, int delay, String serial) {
      // Tasks given the same serial string are run one after another by BackgroundExecutor.
      super(id, delay, serial);
      this.application = application;
   }

   @Override
   public void execute() {
      try {
         this.application.superInstallPluginAsync();
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
