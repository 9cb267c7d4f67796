/*
 * Returns null typed as whatever T the caller's context infers.
 */
package com.bm.common;

public class NullHelper {
    public static <T> T nullValue() {
        return null;
    }
}
