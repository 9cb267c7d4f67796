/*
 * Stateless singleton that returns the result of RemoteServiceImpl.readAccount() when called; any
 * exception it throws reaches the caller.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadAccountSupplier implements ThrowingSupplier {
   private static final ReadAccountSupplier INSTANCE = new ReadAccountSupplier();

   private ReadAccountSupplier() {
   }

   public static ThrowingSupplier getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readAccount();
   }
}
