/*
 * ThrowingSupplier that captures a UserInfo and, on call, passes it to
 * RemoteServiceImpl.readUserCode, which returns BmApplication.calculateAge for that info.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;
import com.bm.data.entity.UserInfo;

final class ReadUserCodeSupplier implements ThrowingSupplier {
   private final UserInfo userInfo;

   private ReadUserCodeSupplier(UserInfo userInfo) {
      this.userInfo = userInfo;
   }

   /**
    * The age is computed from this argument, not from the stored current user.
    */
   public static ThrowingSupplier create(UserInfo userInfo) {
      return new ReadUserCodeSupplier(userInfo);
   }

   private static ThrowingSupplier createPrivate(UserInfo userInfo) {
      return new ReadUserCodeSupplier(userInfo);
   }

   @Override
   public Object call() throws Throwable {
      return RemoteServiceImpl.readUserCode(this.userInfo);
   }
}
