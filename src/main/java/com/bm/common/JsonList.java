/*
 * Copies a collection into its own list so that toString yields the JSON array form through Gson.
 */
package com.bm.common;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * toString 输出 JSON 的列表包装
 */

public class JsonList {

    private List<?> items = new ArrayList<>();

    public static <T> JsonList of(Collection<T> items) {
        JsonList jsonList = new JsonList();
        return jsonList.fill(items);
    }

    private JsonList fill(Collection items) {
        // A null collection leaves the list empty, so toString gives [].
        if (items != null) {
            this.items.addAll(items);
        }
        return this;
    }

    @Override
    public String toString() {
        return new Gson().toJson(items);
    }
}
