/*
 * Adapts a UniResultMapper to Func1 for the map step in loadNotifications. Each value is cast to
 * UniResult and converted whole, so a value of another type fails the cast.
 */
package com.bm.presentation.babyplan;

import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class NotificationResultMapper implements Func1 {
    private final UniResultMapper mapper;

    private NotificationResultMapper(UniResultMapper mapper) {

        this.mapper = mapper;
    }

    public static Func1 of(UniResultMapper mapper) {
        return new NotificationResultMapper(mapper);
    }

    @Override
    public Object call(Object value) {
        return mapper.map((UniResult<?>) value);
    }
}
