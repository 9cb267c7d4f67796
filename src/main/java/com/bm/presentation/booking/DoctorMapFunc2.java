/*
 * Func1 that maps a whole list of entities through the given Mapper's mapList. DoctorAddPresenterA
 * runs it as the last step of loadFriendPage, after null lists are filtered out.
 */
package com.bm.presentation.booking;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class DoctorMapFunc2 implements Func1 {
    private final Mapper mapper;

    private DoctorMapFunc2(Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(Mapper mapper) {
        return new DoctorMapFunc2(mapper);
    }

    @Override
    public Object call(Object entities) {
        return this.mapper.mapList((List)entities);
    }
}
