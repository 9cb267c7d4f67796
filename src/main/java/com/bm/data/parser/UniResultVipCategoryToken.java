/*
 * Gson type token that keeps UniResult<VipCategory> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipCategory;
import com.google.gson.reflect.TypeToken;

class UniResultVipCategoryToken extends TypeToken<UniResult<VipCategory>> {
}
