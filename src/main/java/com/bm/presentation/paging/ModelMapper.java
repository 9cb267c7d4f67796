/*
 * Func1 wrapping a Mapper so an Observable of lists can be converted with map; each call hands the
 * whole list to mapList, and one instance is created per mapper.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ModelMapper implements Func1 {

    private final Mapper mapper;

    private ModelMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object call(Object o) {
        return mapper.mapList((List) o);
    }

    public static Func1 create(Mapper mapper) {
        return new ModelMapper(mapper);
    }
}
