/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readLabel, returning
 * BmApplication's current user name on every call.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadLabelSupplier implements ThrowingSupplier {
   private static final ReadLabelSupplier INSTANCE = new ReadLabelSupplier();

   private ReadLabelSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readLabel();
   }
}
