/*
 * CheckItemMapper subclass created only through create, which keeps an Android Context and runs
 * the empty init hook. setContext replaces the context and runs init once more.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextCheckItemMapper extends CheckItemMapper {

    public static ContextCheckItemMapper create(Context context) {
        return new ContextCheckItemMapper(context);
    }

    private Context context;

    private ContextCheckItemMapper(Context context) {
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
