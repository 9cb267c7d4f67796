/*
 * Func1 that holds one Mapper and converts a whole List in a single call through mapList. In the
 * doctor stream it turns the buffered Contact2 list into view models.
 */
package com.bm.presentation.contact2;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ModelMapFunc implements Func1 {
    private final Mapper mapper;

    private ModelMapFunc(Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(Mapper mapper) {
        return new ModelMapFunc(mapper);
    }

    @Override
    public Object call(Object v) {
        return mapper.mapList((List) v);
    }
}
