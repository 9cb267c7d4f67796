/*
 * Gson type token that keeps ResultMessage<String> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class ResultMessageStringToken extends TypeToken<ResultMessage<String>> {
}
