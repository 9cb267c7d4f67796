/*
 * Wraps RecommendDoctorFragment.getUsername5, the current user's username, as a ThrowingSupplier
 * for reading through CommonUtils.callOrDefault.
 */
package com.bm.ui.communication.fragments;

import com.bm.common.function.ThrowingSupplier;

final class UsernameSupplier implements ThrowingSupplier {
    private final RecommendDoctorFragment fragment;

    private UsernameSupplier(RecommendDoctorFragment fragment) {
        this.fragment = fragment;
    }

    public static ThrowingSupplier create(RecommendDoctorFragment fragment) {
        return new UsernameSupplier(fragment);
    }

    @Override
    public Object call() {
        try {
            return this.fragment.getUsername5();
        } catch (Throwable throwable) {
            // The erased cast in rethrow lets the original throwable pass through call unchanged;
            // the return type only makes this throw statement compile.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
