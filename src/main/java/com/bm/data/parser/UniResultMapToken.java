/*
 * Gson type token that keeps UniResult<Map<String, Object>> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class UniResultMapToken extends TypeToken<UniResult<Map<String, Object>>> {
}
