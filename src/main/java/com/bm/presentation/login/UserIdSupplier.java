/*
 * ThrowingSupplier returning the captured UserInfo's id. onRegisterResponse runs it through
 * CommonUtils.callOrDefault with null as the default, so what happens if getId fails, such as on a
 * null UserInfo, is left to that call.
 */
package com.bm.presentation.login;

import com.bm.common.function.ThrowingSupplier;
import com.bm.data.entity.UserInfo;

final class UserIdSupplier implements ThrowingSupplier {
  private final UserInfo userInfo;

  private UserIdSupplier(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  public static ThrowingSupplier create(UserInfo userInfo) {
    return new UserIdSupplier(userInfo);
  }

  private static ThrowingSupplier createAction(UserInfo userInfo) {
    return new UserIdSupplier(userInfo);
  }

  @Override
  public Object call() {
    return userInfo.getId();
  }
}
