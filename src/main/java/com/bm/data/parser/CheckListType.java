/*
 * Gson TypeToken subclass whose getType() returns List<CheckEntity>; it stores the
 * CheckEntityTypes passed in.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CheckListType extends TypeToken<List<CheckEntity>> {
    final CheckEntityTypes parser;

    CheckListType(CheckEntityTypes outerType) {
        this.parser = outerType;
    }
}
