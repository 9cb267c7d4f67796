/*
 * Adapts OrderSubmitPresenter.parsePrice, which declares Throwable, to a ThrowingSupplier whose
 * call declares no checked exception. call returns the parsed Double boxed as Object, and
 * validatePrice casts it back to Double.
 */
package com.bm.presentation.order;

import com.bm.common.function.ThrowingSupplier;

final class PriceSupplier implements ThrowingSupplier {

    private final OrderSubmitPresenter presenter;

    private PriceSupplier(OrderSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    public static ThrowingSupplier create(OrderSubmitPresenter presenter) {
        return new PriceSupplier(presenter);
    }

    @Override
    public Object call() {
        try {
            return presenter.parsePrice();
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement never actually runs. It only lets the
            // catch block end without returning a value.
            throw rethrow(throwable);
        }
    }

    // Rethrows the original throwable without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
