/*
 * Rx map step for loadShares. It converts each emitted list of DTOs into view models through the
 * stored Mapper's mapList.
 */
package com.bm.presentation.babyinfo;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ShareMapper implements Func1 {
    private final Mapper mapper;

    private ShareMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(Mapper mapper) {
        return new ShareMapper(mapper);
    }

    @Override
    public Object call(Object x0) {
        return mapper.mapList((List)x0);
    }
}
