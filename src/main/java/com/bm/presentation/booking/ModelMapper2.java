/*
 * A map step for the department load that converts a list of raw entries with the Mapper given to
 * of. It runs after NonNullListFilter2, so the list is non-null.
 */
package com.bm.presentation.booking;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ModelMapper2 implements Func1 {
    private final Mapper mapper;


    private ModelMapper2(Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(Mapper mapper) {
        return new ModelMapper2(mapper);
    }

    @Override
    public Object call(Object o) {
        final List result = (List) o;
        return mapper.mapList(result);
    }

}
