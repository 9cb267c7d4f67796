/*
 * Builds an AdvertisingMapper by hand from an Android Context: create stores the context and runs
 * init, setContext swaps the context and reruns init, and mapping is inherited unchanged.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class AdvertisingMapperFactory
    extends AdvertisingMapper {

    public static AdvertisingMapperFactory create(Context context) {
        return new AdvertisingMapperFactory(context);
    }

    private AdvertisingMapperFactory(Context context) {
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
