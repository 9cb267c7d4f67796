/*
 * Gson type token that keeps ResultMessage<Object> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class ResultMessageObjectToken extends TypeToken<ResultMessage<Object>>
{
}
