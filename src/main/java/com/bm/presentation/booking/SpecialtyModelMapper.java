/*
 * A map step for the specialty load that converts a list of raw entries with the Mapper given to
 * of and returns mapList's result. It runs after SpecialtyNonNullFilter, so the list is non-null.
 */
package com.bm.presentation.booking;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class SpecialtyModelMapper implements Func1 {
    private final Mapper mapper;


    private SpecialtyModelMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(Mapper mapper) {
        return new SpecialtyModelMapper(mapper);
    }

    @Override
    public Object call(Object o) {
        final List result = (List) o;
        return mapper.mapList(result);
    }

}
