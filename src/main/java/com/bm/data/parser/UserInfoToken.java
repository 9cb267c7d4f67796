/*
 * Gson type token that captures UserInfo as a runtime Type.
 */
package com.bm.data.parser;

import com.bm.data.entity.UserInfo;
import com.google.gson.reflect.TypeToken;

class UserInfoToken extends TypeToken<UserInfo> {
}
