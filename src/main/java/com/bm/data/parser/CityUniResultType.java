/*
 * Gson TypeToken for UniResult<CityEntity>, which CityParser.uniResultType() hands to
 * parseUniResult; it stores the parser.
 */
package com.bm.data.parser;

import com.bm.data.entity.CityEntity;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class CityUniResultType extends TypeToken<UniResult<CityEntity>> {
    final CityParser parser;

    CityUniResultType(CityParser outerType) {
        this.parser = outerType;
    }
}
