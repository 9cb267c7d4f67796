/*
 * Builds a HeartRateMapper from a Context without injection: create and setContext both store the
 * context and then run init, which is empty, so toDto, toEntity, map and unmap act as in
 * HeartRateMapper.
 */
package com.bm.data.mapper;

import android.content.Context;

/**
 * 心率
 */

public final class HeartRateMapperFactory extends HeartRateMapper {

    public static HeartRateMapperFactory create(Context context) {
        return new HeartRateMapperFactory(context);
    }

    private HeartRateMapperFactory(Context context) {
        this.context = context;
        init();
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

    private Context context;

    private void init() {
    }
}
