/*
 * Defers the fragment's getLoginUsername until call is invoked and returns whatever it gives at
 * that moment. Exceptions it throws leave call unchanged, and the only state held is the owning
 * fragment.
 */
package com.bm.ui.main;

import com.bm.common.function.ThrowingSupplier;

final class LoginUsernameSupplier implements ThrowingSupplier {
    private final ContactFragment owner;

    private LoginUsernameSupplier(ContactFragment contactActivity) {
        owner = contactActivity;
    }

    public static ThrowingSupplier create(ContactFragment contactActivity) {
        return newInstance(contactActivity);
    }

    private static ThrowingSupplier newInstance(ContactFragment contactActivity) {
        return new LoginUsernameSupplier(contactActivity);
    }

    @Override
    public Object call() throws Throwable {
        return owner.getLoginUsername();
    }
}
