/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readRateC, returning
 * BmApplication.getHeight at the time of the call.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadRateCSupplier implements ThrowingSupplier {
   private static final ReadRateCSupplier INSTANCE = new ReadRateCSupplier();

   private ReadRateCSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readRateC();
   }
}
