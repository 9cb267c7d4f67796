/*
 * Runnable carrying one boolean; run passes it to RemoteServiceImpl.storeFlagA, which writes
 * BmApplication's notification-enabled setting, so nothing is written until it runs.
 */
package com.app.shell;

final class StoreFlagARunnable implements Runnable {
   private final boolean value;

   private StoreFlagARunnable(boolean value) {
      this.value = value;
   }

   public static Runnable create(boolean value) {
      return new StoreFlagARunnable(value);
   }

   private static Runnable createPrivate(boolean value) {
      return new StoreFlagARunnable(value);
   }

   @Override
   public void run() {
      RemoteServiceImpl.storeFlagA(this.value);
   }
}
