/*
 * Gson type token for String values, giving BaseParser a uniform Type.
 */
package com.bm.data.parser;

import com.google.gson.reflect.TypeToken;

class StringToken extends TypeToken<String> {
}
