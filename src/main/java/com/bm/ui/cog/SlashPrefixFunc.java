/*
 * Shared stateless mapping step that delegates to CogDetailFragment.ensureLeadingSlash, so "a/b"
 * becomes "/a/b" before the host is prefixed.
 */
package com.bm.ui.cog;

import rx.functions.Func1;

final class SlashPrefixFunc implements Func1<String, String> {

    private static final SlashPrefixFunc INSTANCE = new SlashPrefixFunc();

    private SlashPrefixFunc() {
    }

    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String value) {
        return CogDetailFragment.ensureLeadingSlash(value);
    }
}
