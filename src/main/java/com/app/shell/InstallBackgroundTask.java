/*
 * BackgroundExecutor task that starts one plugin by calling superStartPlugin with the Bundle fixed
 * at construction. Any Throwable goes to the default uncaught exception handler.
 */
package com.app.shell;

import org.androidannotations.api.BackgroundExecutor;
import org.osgi.framework.Bundle;

class InstallBackgroundTask extends BackgroundExecutor.Task {
   final BMApplication_ application;
   final Bundle bundle;

   InstallBackgroundTask(BMApplication_ application, String id, int delay, String serial, Bundle bundle) {
      // The id, delay and serial go to the Task superclass, so tasks sharing a serial run in
      // order.
      super(id, delay, serial);
      this.application = application;
      this.bundle = bundle;
   }

   @Override
   public void execute() {
      try {
         this.application.superStartPlugin(this.bundle);
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
