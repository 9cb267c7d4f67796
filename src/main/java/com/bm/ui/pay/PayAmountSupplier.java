/*
 * Reads the unit price through fetchPrice only when called. getPayAmount runs it through
 * CommonUtils.callOrDefault with 0 as the fallback.
 */
package com.bm.ui.pay;

import com.bm.common.function.ThrowingSupplier;

final class PayAmountSupplier implements ThrowingSupplier {
    private final OrderActivity page;
    private PayAmountSupplier(OrderActivity page) {
        this.page = page;
    }
    public static ThrowingSupplier create(OrderActivity page) {
        return new PayAmountSupplier(page);
    }
    @Override
    public Object call() {
        try {
            return page.fetchPrice();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the Throwable with no wrapping, because the cast to T is erased at runtime. The
     * declared RuntimeException only allows a throw expression.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
