/*
 * Wraps RecommendDoctorFragment.getDoctorCode, the user's avatar URL, as a ThrowingSupplier so the
 * fragment can read it through CommonUtils.callOrDefault.
 */
package com.bm.ui.communication.fragments;

import com.bm.common.function.ThrowingSupplier;

final class DoctorCodeSupplier implements ThrowingSupplier {
    private final RecommendDoctorFragment fragment;

    private DoctorCodeSupplier(RecommendDoctorFragment fragment) {
        this.fragment = fragment;
    }

    public static ThrowingSupplier create(RecommendDoctorFragment fragment) {
        return new DoctorCodeSupplier(fragment);
    }

    @Override
    public Object call() {
        try {
            return this.fragment.getDoctorCode();
        } catch (Throwable throwable) {
            // T is erased, so the cast in rethrow is never checked and the original throwable
            // leaves call unchanged; the RuntimeException return type exists only so this line
            // compiles.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
