/*
 * Gson type token that keeps List<VipCategory> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.VipCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class VipCategoryListToken extends TypeToken<List<VipCategory>> {
}
