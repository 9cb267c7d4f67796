/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readCount, returning
 * BmApplication's current getDaysOfWeek value each time.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadCountSupplier implements ThrowingSupplier {
   private static final ReadCountSupplier INSTANCE = new ReadCountSupplier();

   private ReadCountSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readCount();
   }
}
