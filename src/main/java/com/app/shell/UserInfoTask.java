/*
 * Keeps a UserInfo from creation and, when run, passes that same reference to
 * RemoteServiceImpl.storeUserInfo, so changes made to the object in between are included.
 */
package com.app.shell;

import com.bm.data.entity.UserInfo;

final class UserInfoTask implements Runnable {
   private final UserInfo info;

   private UserInfoTask(UserInfo info) {
      this.info = info;
   }

   public static Runnable create(UserInfo info) {
      return new UserInfoTask(info);
   }

   @Override
   public void run() {
      RemoteServiceImpl.storeUserInfo(this.info);
   }
}
