/*
 * Map step that converts a whole List of entities through Mapper.mapList in one call; the mapper
 * is fixed at creation, and the emitted item must be a List or the cast throws ClassCastException.
 */
package com.bm.presentation.booking;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class DoctorModelMapper implements Func1 {
    private final Mapper mapper;

    public static Func1 create(Mapper mapper) {
        return createInternal(mapper);
    }

    private DoctorModelMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    private static Func1 createInternal(Mapper mapper) {
        return new DoctorModelMapper(mapper);
    }

    @Override
    public Object call(Object o) {
        return this.mapper.mapList((List) o);
    }
}
