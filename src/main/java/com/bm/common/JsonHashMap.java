/*
 * A HashMap whose toString renders its entries as JSON through Gson.
 */
package com.bm.common;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * toString 输出 JSON 的 HashMap
 */

public class JsonHashMap<K, V> extends HashMap<K, V> {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
