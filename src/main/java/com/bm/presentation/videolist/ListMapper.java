/*
 * Rx function that wraps a Mapper and converts each emitted list with mapList; loadPage builds a
 * new one around videoModelMapper on each call.
 */
package com.bm.presentation.videolist;

import java.util.List;

import com.bm.common.mapper.Mapper;

import rx.functions.Func1;

final class ListMapper implements Func1 {

    private final Mapper mapper;

    private ListMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object call(Object o) {
        return mapper.mapList((List)o);
    }

    public static Func1 create(Mapper mapper) {
        return new ListMapper(mapper);
    }
}
