/*
 * Gson TypeToken for Doctor; it stores the DoctorParser that creates it, which getType() does not
 * use.
 */
package com.bm.data.parser;

import com.bm.data.entity.Doctor;
import com.google.gson.reflect.TypeToken;

class DoctorEntityType extends TypeToken<Doctor> {
    final DoctorParser parser;

    DoctorEntityType(DoctorParser outerType) {
        this.parser = outerType;
    }
}
