/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readToken, returning
 * the user's phone from BmApplication at the time of the call.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadTokenSupplier implements ThrowingSupplier {
   private static final ReadTokenSupplier INSTANCE = new ReadTokenSupplier();

   private ReadTokenSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readToken();
   }
}
