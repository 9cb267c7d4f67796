/*
 * A callback that produces a value and may throw any Throwable, checked exceptions included.
 */
package com.bm.common.function;

// SAM 版本 Supplier/Callable：允许抛出受检异常
public interface ThrowingSupplier<T> {
    T call() throws Throwable;
}
