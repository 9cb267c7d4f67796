/*
 * Runnable carrying one string; run passes it to RemoteServiceImpl.storeSecret, which saves it as
 * the user password, so nothing is written until it runs.
 */
package com.app.shell;

final class StoreSecretRunnable implements Runnable {
   private final String secret;

   private StoreSecretRunnable(String secret) {
      this.secret = secret;
   }

   public static Runnable create(String secret) {
      return new StoreSecretRunnable(secret);
   }

   private static Runnable createPrivate(String secret) {
      return new StoreSecretRunnable(secret);
   }

   @Override
   public void run() {
      RemoteServiceImpl.storeSecret(this.secret);
   }
}
