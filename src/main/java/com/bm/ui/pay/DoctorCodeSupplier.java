/*
 * Reads the doctor code from its OrderActivity only when called. getDoctorCode runs it through
 * CommonUtils.callOrDefault with a null fallback.
 */
package com.bm.ui.pay;

import com.bm.common.function.ThrowingSupplier;

final class DoctorCodeSupplier implements ThrowingSupplier {
    private final OrderActivity page;
    private DoctorCodeSupplier(OrderActivity page) {
        this.page = page;
    }
    public static ThrowingSupplier create(OrderActivity page) {
        return new DoctorCodeSupplier(page);
    }
    @Override
    public Object call() {
        try {
            return page.fetchDoctorCode();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable as it is, with no wrapping, because the generic cast is erased. The
     * RuntimeException return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
