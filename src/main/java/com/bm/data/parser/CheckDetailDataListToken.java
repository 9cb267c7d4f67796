/*
 * Gson type token that keeps List<CheckDetailData> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckDetailData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CheckDetailDataListToken extends TypeToken<List<CheckDetailData>> {
}
