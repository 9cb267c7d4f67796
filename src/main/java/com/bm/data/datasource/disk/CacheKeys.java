/*
 * Builds a disk-cache key by passing a method's generic signature plus its Gson-serialized
 * arguments to Md5Utils.md5WithSalt.
 */
package com.bm.data.datasource.disk;

import com.bm.common.io.Md5Utils;
import com.google.gson.Gson;

import java.lang.reflect.Method;

public class CacheKeys {
    public static String buildKey(Method method, Object... args) {
        return Md5Utils.md5WithSalt(method.toGenericString() + new Gson().toJson(args));
    }
}
