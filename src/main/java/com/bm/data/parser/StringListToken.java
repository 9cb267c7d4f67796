/*
 * Gson type token that keeps List<String> available at runtime.
 */
package com.bm.data.parser;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {
}
