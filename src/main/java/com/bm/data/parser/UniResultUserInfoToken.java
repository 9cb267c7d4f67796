/*
 * Gson type token that keeps UniResult<UserInfo> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.UserInfo;
import com.google.gson.reflect.TypeToken;

class UniResultUserInfoToken extends TypeToken<UniResult<UserInfo>> {
}
