/*
 * Combines the price and duration values, cast to Integer and String, into the price text by
 * calling formatPrice on the activity it holds.
 */
package com.bm.ui.pay;

import rx.functions.Func2;

final class PriceFormatFunc implements Func2 {
    private final OrderActivity page;
    private PriceFormatFunc(OrderActivity page) {
        this.page = page;
    }
    public static Func2 create(OrderActivity page) {
        return new PriceFormatFunc(page);
    }
    @Override
    public Object call(Object object, Object object1) {
        return page.formatPrice((Integer) object, (String) object1);
    }
}
