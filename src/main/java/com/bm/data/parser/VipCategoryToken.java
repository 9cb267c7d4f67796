/*
 * Gson type token that captures VipCategory as a runtime Type.
 */
package com.bm.data.parser;

import com.bm.data.entity.VipCategory;
import com.google.gson.reflect.TypeToken;

class VipCategoryToken extends TypeToken<VipCategory> {
}
