/*
 * Gson type token that captures CheckEntity as a runtime Type.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckEntity;
import com.google.gson.reflect.TypeToken;

class CheckEntityToken extends TypeToken<CheckEntity> {
}
