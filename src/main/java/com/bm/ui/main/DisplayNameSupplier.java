/*
 * Defers a call to the fragment's getDisplayName until call is invoked, so the name is read at
 * that moment rather than when the supplier is made. Anything getDisplayName throws passes
 * straight out of call.
 */
package com.bm.ui.main;

import com.bm.common.function.ThrowingSupplier;

final class DisplayNameSupplier implements ThrowingSupplier {
    private final ContactFragment owner;

    private DisplayNameSupplier(ContactFragment contactActivity) {
        owner = contactActivity;
    }

    public static ThrowingSupplier create(ContactFragment contactActivity) {
        return newInstance(contactActivity);
    }

    private static ThrowingSupplier newInstance(ContactFragment contactActivity) {
        return new DisplayNameSupplier(contactActivity);
    }

    @Override
    public Object call() throws Throwable {
        return owner.getDisplayName();
    }
}
