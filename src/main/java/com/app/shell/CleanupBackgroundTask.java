/*
 * BackgroundExecutor task that runs superClearImageCache on the captured BMApplication_. Any
 * Throwable is handed to the default uncaught exception handler rather than thrown from execute.
 */
package com.app.shell;

import org.androidannotations.api.BackgroundExecutor;

class CleanupBackgroundTask extends BackgroundExecutor.Task {
   final BMApplication_ application;

   CleanupBackgroundTask(BMApplication_ application, String id, int delay, String serial) {
      // In AndroidAnnotations, id names the task, delay postpones it in milliseconds, and tasks
      // sharing a serial run one after another.
      super(id, delay, serial);
      this.application = application;
   }

   @Override
   public void execute() {
      try {
         this.application.superClearImageCache();
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
