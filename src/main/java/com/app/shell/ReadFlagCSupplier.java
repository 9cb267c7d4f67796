/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readFlagC, reading
 * the new-message-notification setting from BmApplication each time.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadFlagCSupplier implements ThrowingSupplier {
   private static final ReadFlagCSupplier INSTANCE = new ReadFlagCSupplier();

   private ReadFlagCSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readFlagC();
   }
}
