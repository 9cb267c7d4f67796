/*
 * Stateless singleton that returns the result of RemoteServiceImpl.readFlagF() when called; any
 * exception it throws reaches the caller.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class AccessorSupplier implements ThrowingSupplier {
   private static final AccessorSupplier INSTANCE = new AccessorSupplier();

   private AccessorSupplier() {
   }

   public static ThrowingSupplier getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readFlagF();
   }
}
