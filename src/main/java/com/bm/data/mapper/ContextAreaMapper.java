/*
 * AreaMapper subclass obtained only through create, which records an Android Context and calls the
 * empty init hook. setContext swaps the context and calls init again.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextAreaMapper extends AreaMapper {

    public static ContextAreaMapper create(Context context) {
        return new ContextAreaMapper(context);
    }

    private Context context;

    private ContextAreaMapper(Context context) {
        this.context = context;
        init();
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
