/*
 * Wires the four converters of a HospitalRepository from Context-based factories; create is the
 * only way to build one, and setContext rebuilds all four converters.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextAreaMapper;
import com.bm.data.mapper.ContextDiagnosisInfoMapper;
import com.bm.data.mapper.HospitalDepartMapperFactory;
import com.bm.data.mapper.HospitalMapperFactory;

/**
 * Constructed with new, so the converters are assigned here from the context rather than
 * injected.
 */
public final class ContextHospitalRepository extends HospitalRepository {
    private Context context;

    private ContextHospitalRepository(Context context) {
        this.context = context;
        // Must run in the constructor: the inherited query methods wrap these fields, and an unset
        // converter would reach UniResultMapper as null.
        bindConverters();
    }

    public static ContextHospitalRepository create(Context context) {
        return new ContextHospitalRepository(context);
    }

    private void bindConverters() {
        this.areaConverter = ContextAreaMapper.create(context);
        this.hospitalConverter = HospitalMapperFactory.create(context);
        this.departConverter = HospitalDepartMapperFactory.create(context);
        this.diagnosisConverter = ContextDiagnosisInfoMapper.create(context);
    }

    /**
     * Observables already returned keep the mappers they were built with; only later calls see the
     * new converters.
     */
    public void setContext(Context context) {
        this.context = context;
        bindConverters();
    }
}
