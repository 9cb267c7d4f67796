package com.bm.presentation.booking;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

/**
 * Map step in loadDoctors that turns the list of doctor entities into view models through the
 * mapper's mapList. ListNonNullFunc runs first, so the list is never null here.
 */
final class DoctorMapFunc implements Func1 {
    /**
     * Kept as a raw Mapper, so the entity and model types are not checked at compile time.
     */
    private final Mapper mapper;

    private DoctorMapFunc(Mapper doctorDetailEntityIDoctorDetailModelMapper) {
        mapper = doctorDetailEntityIDoctorDetailModelMapper;
    }

    public static Func1 of(Mapper doctorDetailEntityIDoctorDetailModelMapper) {
        return create(doctorDetailEntityIDoctorDetailModelMapper);
    }

    private static Func1 create(Mapper doctorDetailEntityIDoctorDetailModelMapper) {
        return new DoctorMapFunc(doctorDetailEntityIDoctorDetailModelMapper);
    }

    @Override
    public Object call(Object list) {
        return mapper.mapList((List) list);
    }
}
