/*
 * Keeps one String from creation and, when run, passes it to RemoteServiceImpl.storeAccount on
 * whatever thread runs it.
 */
package com.app.shell;

final class StringTask implements Runnable {
   private final String value;

   private StringTask(String value) {
      this.value = value;
   }

   public static Runnable create(String value) {
      return new StringTask(value);
   }

   @Override
   public void run() {
      RemoteServiceImpl.storeAccount(this.value);
   }
}
