/*
 * Gson TypeToken for UniResult<Doctor>, which DoctorParser.uniResultType() hands to
 * parseUniResult; it stores the parser.
 */
package com.bm.data.parser;

import com.bm.data.entity.Doctor;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class DoctorUniResultType extends TypeToken<UniResult<Doctor>> {
    final DoctorParser parser;

    DoctorUniResultType(DoctorParser outerType) {
        this.parser = outerType;
    }
}
