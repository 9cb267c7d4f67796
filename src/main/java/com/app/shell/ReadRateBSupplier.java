/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readRateB, returning
 * BmApplication.getBmi at the time of the call.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadRateBSupplier implements ThrowingSupplier {
   private static final ReadRateBSupplier INSTANCE = new ReadRateBSupplier();

   private ReadRateBSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readRateB();
   }
}
