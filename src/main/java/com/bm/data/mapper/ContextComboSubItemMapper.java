/*
 * ComboSubItemMapper subclass obtainable only from create, which holds an Android Context and runs
 * the empty init hook. setContext replaces the stored context and runs init again, leaving the
 * mapping unchanged.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextComboSubItemMapper extends ComboSubItemMapper {

    public static ContextComboSubItemMapper create(Context context) {
        return new ContextComboSubItemMapper(context);
    }

    private Context context;

    private ContextComboSubItemMapper(Context context) {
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
