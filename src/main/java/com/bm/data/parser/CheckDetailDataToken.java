/*
 * Gson type token that captures CheckDetailData as a runtime Type.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckDetailData;
import com.google.gson.reflect.TypeToken;

class CheckDetailDataToken extends TypeToken<CheckDetailData> {
}
