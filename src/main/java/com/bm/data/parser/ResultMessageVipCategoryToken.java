/*
 * Gson type token that keeps ResultMessage<VipCategory> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.ResultMessage;
import com.bm.data.entity.VipCategory;
import com.google.gson.reflect.TypeToken;

class ResultMessageVipCategoryToken extends
		TypeToken<ResultMessage<VipCategory>> {
}
