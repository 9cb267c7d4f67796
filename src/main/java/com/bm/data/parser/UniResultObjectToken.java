/*
 * Gson type token that keeps UniResult<Object> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class UniResultObjectToken extends TypeToken<UniResult<Object>>
{
}
