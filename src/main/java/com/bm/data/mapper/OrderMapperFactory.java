/*
 * Hand-built OrderMapper: create runs the private constructor, which stores the Context then calls
 * the empty init, and setContext repeats both steps.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class OrderMapperFactory
    extends OrderMapper {

    public static OrderMapperFactory create(Context context) {
        return new OrderMapperFactory(context);
    }

    private OrderMapperFactory(Context context) {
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
