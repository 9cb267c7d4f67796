/*
 * Gson TypeToken for ResultMessage<CityEntity>, which CityParser.resultMessageType() hands to
 * parseResultMessage; it stores the parser.
 */
package com.bm.data.parser;

import com.bm.data.entity.CityEntity;
import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class CityResultMessageType extends TypeToken<ResultMessage<CityEntity>> {
    final CityParser parser;

    CityResultMessageType(CityParser outerType) {
        this.parser = outerType;
    }
}
