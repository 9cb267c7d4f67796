/*
 * Runnable carrying one boolean; run passes it to RemoteServiceImpl.storeFlagD, which writes
 * BmApplication.setShowBabyPlan, so nothing is written until it runs.
 */
package com.app.shell;

final class StoreFlagDRunnable implements Runnable {
   private final boolean value;

   private StoreFlagDRunnable(boolean value) {
      this.value = value;
   }

   public static Runnable create(boolean value) {
      return new StoreFlagDRunnable(value);
   }

   private static Runnable createPrivate(boolean value) {
      return new StoreFlagDRunnable(value);
   }

   @Override
   public void run() {
      RemoteServiceImpl.storeFlagD(this.value);
   }
}
