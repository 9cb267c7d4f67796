/*
 * Runnable carrying one boolean; run passes it to RemoteServiceImpl.storeFlagB, which writes
 * BmApplication's push-notification-enabled setting, so nothing is written until it runs.
 */
package com.app.shell;

final class StoreFlagBRunnable implements Runnable {
   private final boolean value;

   private StoreFlagBRunnable(boolean value) {
      this.value = value;
   }

   public static Runnable create(boolean value) {
      return new StoreFlagBRunnable(value);
   }

   private static Runnable createPrivate(boolean value) {
      return new StoreFlagBRunnable(value);
   }

   @Override
   public void run() {
      RemoteServiceImpl.storeFlagB(this.value);
   }
}
