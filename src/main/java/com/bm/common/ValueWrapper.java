/*
 * equals and hashCode are not overridden, so each wrap call yields a key equal only to itself,
 * even in a HashMap.
 */
package com.bm.common;

/**
 * 包装一个值，使相同内容的键在 IdentityHashMap 中互不覆盖；toString 返回原值的文本。
 */
public final class ValueWrapper {

    private final Object value;

    private ValueWrapper(Object value) {
        this.value = value;
    }

    public static ValueWrapper wrap(Object value) {
        return new ValueWrapper(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
