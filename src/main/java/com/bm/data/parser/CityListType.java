/*
 * Gson TypeToken for List<CityEntity>, built by CityParser.listType(); it stores that parser.
 */
package com.bm.data.parser;

import com.bm.data.entity.CityEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CityListType extends TypeToken<List<CityEntity>> {
    final CityParser parser;

    CityListType(CityParser outerType) {
        this.parser = outerType;
    }
}
