/*
 * Reads the current user's name from its OrderActivity only when called. getUsername6 runs it
 * through CommonUtils.callOrDefault with null as the fallback.
 */
package com.bm.ui.pay;

import com.bm.common.function.ThrowingSupplier;

final class UsernameSupplier implements ThrowingSupplier {
    private final OrderActivity page;
    private UsernameSupplier(OrderActivity page) {
        this.page = page;
    }
    public static ThrowingSupplier create(OrderActivity page) {
        return new UsernameSupplier(page);
    }
    @Override
    public Object call() {
        try {
            return page.fetchUsername();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unwrapped, because the cast to T is erased. The RuntimeException
     * return type only allows the throw expression.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
