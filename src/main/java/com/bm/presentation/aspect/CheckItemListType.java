/*
 * Captures the generic type List of CheckItem so Gson can rebuild a typed list from JSON.
 */
package com.bm.presentation.aspect;

import com.bm.data.entity.CheckItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CheckItemListType extends TypeToken<List<CheckItem>> {
    /**
     * Holds the aspect that created this token.
     */
    final CheckRecordDiskDataSourceAspect owner;

    CheckItemListType(CheckRecordDiskDataSourceAspect owner) {
        super();
        this.owner = owner;
    }
}
