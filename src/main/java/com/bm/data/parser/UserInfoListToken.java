/*
 * Gson type token that keeps List<UserInfo> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListToken extends TypeToken<List<UserInfo>> {
}
