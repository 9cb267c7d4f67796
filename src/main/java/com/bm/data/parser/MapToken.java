/*
 * Gson type token that keeps Map<String, Object> available at runtime.
 */
package com.bm.data.parser;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapToken extends TypeToken<Map<String, Object>> {
}
