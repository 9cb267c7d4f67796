/*
 * ContactInfoMapper subclass made only through create, which saves an Android Context and runs the
 * empty init hook. setContext swaps the context and reruns init, and mapping stays inherited.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextContactInfoMapper extends ContactInfoMapper {

    public static ContextContactInfoMapper create(Context context) {
        return new ContextContactInfoMapper(context);
    }

    private Context context;

    private ContextContactInfoMapper(Context context) {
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
