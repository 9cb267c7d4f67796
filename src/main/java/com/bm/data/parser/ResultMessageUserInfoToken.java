/*
 * Gson type token that keeps ResultMessage<UserInfo> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.ResultMessage;
import com.bm.data.entity.UserInfo;
import com.google.gson.reflect.TypeToken;

class ResultMessageUserInfoToken extends TypeToken<ResultMessage<UserInfo>> {
}
