// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.utility;

/**
 * An account is known by its app key's prefix followed by the user id.
 */
public final class AccountInfoTools {
    private AccountInfoTools() {
    }

    public static String getPrefix(String appKey) {
        return (appKey == null ? "" : appKey) + ":";
    }
}
