/*
 * Stateless singleton that returns the result of RemoteServiceImpl.readFlagE() when called; any
 * exception it throws reaches the caller.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadFlagESupplier implements ThrowingSupplier {
   private static final ReadFlagESupplier INSTANCE = new ReadFlagESupplier();

   private ReadFlagESupplier() {
   }

   public static ThrowingSupplier getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readFlagE();
   }
}
