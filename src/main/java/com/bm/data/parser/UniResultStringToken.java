/*
 * Gson type token that keeps UniResult<String> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class UniResultStringToken extends TypeToken<UniResult<String>> {
}
