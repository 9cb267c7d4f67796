/*
 * Stateless singleton that returns the result of RemoteServiceImpl.readUserInfo() when called; any
 * exception it throws reaches the caller.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ReadUserInfoSupplier implements ThrowingSupplier {
   private static final ReadUserInfoSupplier INSTANCE = new ReadUserInfoSupplier();

   private ReadUserInfoSupplier() {
   }

   public static ThrowingSupplier getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readUserInfo();
   }
}
