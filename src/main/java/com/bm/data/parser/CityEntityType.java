/*
 * Gson TypeToken for CityEntity; it stores the CityParser that creates it, which getType() does
 * not use.
 */
package com.bm.data.parser;

import com.bm.data.entity.CityEntity;
import com.google.gson.reflect.TypeToken;

class CityEntityType extends TypeToken<CityEntity> {
    final CityParser parser;

    CityEntityType(CityParser outerType) {
        this.parser = outerType;
    }
}
