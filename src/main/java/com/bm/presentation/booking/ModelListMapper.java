/*
 * Last map step of loadDetail: turns the filtered entity list into IDoctorDetailModel objects
 * through the injected Mapper's mapList, so the subscriber receives a list ready to show.
 */
package com.bm.presentation.booking;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ModelListMapper implements Func1 {
    private final Mapper mapper;

    public static Func1 create(Mapper mapper) {
        return createInternal(mapper);
    }

    private ModelListMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    private static Func1 createInternal(Mapper mapper) {
        return new ModelListMapper(mapper);
    }

    @Override
    public Object call(Object o) {
        return this.mapper.mapList((List) o);
    }
}
