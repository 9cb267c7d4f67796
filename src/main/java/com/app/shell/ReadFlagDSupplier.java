/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readFlagD, which
 * reads BmApplication.isShowBabyPlan on every call.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadFlagDSupplier implements ThrowingSupplier {
   private static final ReadFlagDSupplier INSTANCE = new ReadFlagDSupplier();

   private ReadFlagDSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readFlagD();
   }
}
