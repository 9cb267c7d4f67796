/*
 * Gson type token that keeps UniResult<CheckEntity> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckEntity;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class UniResultCheckEntityToken extends TypeToken<UniResult<CheckEntity>> {
}
