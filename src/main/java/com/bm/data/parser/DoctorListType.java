/*
 * Gson TypeToken for List<Doctor>, built by DoctorParser.listType(); it stores that parser.
 */
package com.bm.data.parser;

import com.bm.data.entity.Doctor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class DoctorListType extends TypeToken<List<Doctor>> {
    final DoctorParser parser;

    DoctorListType(DoctorParser outerType) {
        this.parser = outerType;
    }
}
