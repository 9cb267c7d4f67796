/*
 * BillMapper subclass that only create can build, storing an Android Context and calling the empty
 * init hook. setContext replaces the context and calls init again.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextBillMapper extends BillMapper {

    public static ContextBillMapper create(Context context) {
        return new ContextBillMapper(context);
    }

    private Context context;

    private ContextBillMapper(Context context) {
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
