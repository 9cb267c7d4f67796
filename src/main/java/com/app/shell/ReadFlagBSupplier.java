/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readFlagB, reading
 * BmApplication's push-notification-enabled setting each time.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadFlagBSupplier implements ThrowingSupplier {
   private static final ReadFlagBSupplier INSTANCE = new ReadFlagBSupplier();

   private ReadFlagBSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readFlagB();
   }
}
