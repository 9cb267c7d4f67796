/*
 * Gson TypeToken for ResultMessage<Doctor>, which DoctorParser.resultMessageType() hands to
 * parseResultMessage; it stores the parser.
 */
package com.bm.data.parser;

import com.bm.data.entity.Doctor;
import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class DoctorResultMessageType extends TypeToken<ResultMessage<Doctor>> {
    final DoctorParser parser;

    DoctorResultMessageType(DoctorParser outerType) {
        this.parser = outerType;
    }
}
