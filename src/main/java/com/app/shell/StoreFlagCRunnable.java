/*
 * Runnable carrying one boolean; run passes it to RemoteServiceImpl.storeFlagC, which writes the
 * new-message-notification setting, so nothing is written until it runs.
 */
package com.app.shell;

final class StoreFlagCRunnable implements Runnable {
   private final boolean value;

   private StoreFlagCRunnable(boolean value) {
      this.value = value;
   }

   public static Runnable create(boolean value) {
      return new StoreFlagCRunnable(value);
   }

   private static Runnable createPrivate(boolean value) {
      return new StoreFlagCRunnable(value);
   }

   @Override
   public void run() {
      RemoteServiceImpl.storeFlagC(this.value);
   }
}
