/*
 * Wraps one FhrData in a ThrowingSupplier so that HeartRateFragment.fhrList can be called later
 * through call(). Any throwable from that call is rethrown unchanged, checked or not, without
 * call() having to declare it.
 */
package com.bm.ui.bluetooth.fhr;

import com.bm.common.function.ThrowingSupplier;
import com.bm.ui.bluetooth.bean.FhrData;

final class FhrDataSupplier2 implements ThrowingSupplier {
    private final FhrData data;

    private FhrDataSupplier2(FhrData data) {
        this.data = data;
    }

    public static ThrowingSupplier create(FhrData data) {
        return new FhrDataSupplier2(data);
    }

    private static ThrowingSupplier wrap(FhrData data) {
        return new FhrDataSupplier2(data);
    }

    @Override
    public Object call() {
        try {
            return HeartRateFragment.fhrList(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // propagates as it is. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
