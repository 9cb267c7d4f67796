/*
 * Stateless singleton that returns the result of RemoteServiceImpl.readTimestamp() when called;
 * any exception it throws reaches its caller.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadTimestampSupplier implements ThrowingSupplier {
   private static final ReadTimestampSupplier INSTANCE = new ReadTimestampSupplier();

   private ReadTimestampSupplier() {
   }

   public static ThrowingSupplier getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readTimestamp();
   }
}
