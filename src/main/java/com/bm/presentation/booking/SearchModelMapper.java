/*
 * Final map step of search: converts the entity list to view models with the Mapper given at
 * creation, calling mapList once for the whole list.
 */
package com.bm.presentation.booking;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class SearchModelMapper implements Func1 {
    private final Mapper mapper;

    public static Func1 create(Mapper mapper) {
        return createInternal(mapper);
    }

    private SearchModelMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    private static Func1 createInternal(Mapper mapper) {
        return new SearchModelMapper(mapper);
    }

    @Override
    public Object call(Object o) {
        return this.mapper.mapList((List) o);
    }
}
