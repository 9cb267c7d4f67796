package com.app.shell;

import org.androidannotations.api.BackgroundExecutor;

class CleanupBackgroundTask extends BackgroundExecutor.Task {
   final BMApplication_ application;

   CleanupBackgroundTask(BMApplication_ application, String id, int delay, String serial) {
      super(id, delay, serial);
      this.application = application;
   }

   @Override
   public void execute() {
      try {
         BMApplication_.access$7500(this.application);
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
