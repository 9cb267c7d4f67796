/*
 * Rx mapping function that casts each item to Contact2 and converts it with the Mapper captured at
 * creation, returning the mapper's result unchanged.
 */
package com.bm.service;

import com.bm.common.mapper.Mapper;
import com.bm.app.model.Contact2;

import rx.functions.Func1;

final class ModelMapper implements Func1 {
    private final Mapper source;

    private ModelMapper(Mapper source) {
        this.source = source;
    }

    public static Func1 create(Mapper source) {
        return new ModelMapper(source);
    }

    @Override
    public Object call(Object data) {
        return source.map((Contact2) data);
    }
}
