/*
 * Gson type token that keeps ResultMessage<CheckDetailData> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckDetailData;
import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class ResultMessageCheckDetailDataToken extends
		TypeToken<ResultMessage<CheckDetailData>> {
}
