/*
 * Gson type token that keeps List<Map<String, Object>> available at runtime.
 */
package com.bm.data.parser;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class MapListToken extends TypeToken<List<Map<String, Object>>> {
}
