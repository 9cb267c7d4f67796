/*
 * Gson type token that keeps List<Object> available at runtime.
 */
package com.bm.data.parser;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListToken extends TypeToken<List<Object>>
{
}
