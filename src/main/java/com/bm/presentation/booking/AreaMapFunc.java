package com.bm.presentation.booking;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps a list of areas to area models with the given mapper.
 * @see AreaListPresenter2#loadAreas()
 */
final class AreaMapFunc implements Func1 {
    private final Mapper mapper;

    private AreaMapFunc(Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(Mapper mapper) {
        return create(mapper);
    }

    private static Func1 create(Mapper mapper) {
        return new AreaMapFunc(mapper);
    }

    /**
     * The mapper is a raw type, so element types are not checked at compile time; in loadAreas the
     * non-null filter runs first.
     */
    @Override
    public Object call(Object list) {
        return mapper.mapList((List) list);
    }
}
