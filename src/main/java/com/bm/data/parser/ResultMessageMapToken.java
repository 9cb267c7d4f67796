/*
 * Gson type token that keeps ResultMessage<Map<String, Object>> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ResultMessageMapToken extends TypeToken<ResultMessage<Map<String, Object>>> {
}
