/*
 * Gson type token that keeps ResultMessage<CheckEntity> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckEntity;
import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class ResultMessageCheckEntityToken extends
		TypeToken<ResultMessage<CheckEntity>> {
}
