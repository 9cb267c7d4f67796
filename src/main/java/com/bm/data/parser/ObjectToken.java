/*
 * Gson type token for a plain Object, resolved at runtime.
 */
package com.bm.data.parser;

import com.google.gson.reflect.TypeToken;

class ObjectToken extends TypeToken<Object>
{
}
