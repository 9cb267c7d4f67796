/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readFlagA, reading
 * BmApplication's notification-enabled setting each time.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadFlagASupplier implements ThrowingSupplier {
   private static final ReadFlagASupplier INSTANCE = new ReadFlagASupplier();

   private ReadFlagASupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readFlagA();
   }
}
