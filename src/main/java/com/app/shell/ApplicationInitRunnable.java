/*
 * Runnable that, when run, calls superStartBackgroundServices on the BMApplication_ instance it
 * was built with.
 */
package com.app.shell;

class ApplicationInitRunnable implements Runnable {
   final BMApplication_ application;

   ApplicationInitRunnable(BMApplication_ application) {
      this.application = application;
   }

   @Override
   public void run() {
      this.application.superStartBackgroundServices();
   }
}
