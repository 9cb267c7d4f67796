/*
 * Creates a VideoMapper without injection; the constructor and setContext each store the Context
 * and then run init, which is empty here.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class VideoMapperFactory
    extends VideoMapper {

    public static VideoMapperFactory create(Context context) {
        return new VideoMapperFactory(context);
    }

    private VideoMapperFactory(Context context) {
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
