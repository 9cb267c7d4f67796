/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readCode, so every
 * call reads the current user age afresh.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadCodeSupplier implements ThrowingSupplier {
   private static final ReadCodeSupplier INSTANCE = new ReadCodeSupplier();

   private ReadCodeSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readCode();
   }
}
