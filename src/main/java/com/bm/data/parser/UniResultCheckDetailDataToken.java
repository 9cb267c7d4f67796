/*
 * Gson type token that keeps UniResult<CheckDetailData> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckDetailData;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class UniResultCheckDetailDataToken extends TypeToken<UniResult<CheckDetailData>> {
}
