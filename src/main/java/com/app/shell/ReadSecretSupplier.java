/*
 * Shared stateless ThrowingSupplier whose call delegates to RemoteServiceImpl.readSecret,
 * returning the stored user password at the time of the call.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadSecretSupplier implements ThrowingSupplier {
   private static final ReadSecretSupplier INSTANCE = new ReadSecretSupplier();

   private ReadSecretSupplier() {
   }

   public static ThrowingSupplier instance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readSecret();
   }
}
