/*
 * Shared stateless mapping step for the detail page URL chain, delegating to
 * CogDetailFragment.toAbsoluteUrl to prefix the fixed host and apply server rewriting.
 */
package com.bm.ui.cog;

import rx.functions.Func1;

final class AbsoluteUrlFunc implements Func1<String, String> {

    private static final AbsoluteUrlFunc INSTANCE = new AbsoluteUrlFunc();

    private AbsoluteUrlFunc() {}

    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String value) {
        return CogDetailFragment.toAbsoluteUrl(value);
    }
}
