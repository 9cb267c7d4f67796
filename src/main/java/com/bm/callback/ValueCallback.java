/*
 * Generic over T, so one interface carries a value of any type.
 */
package com.bm.callback;

/**
 * 宿主把一个值交给实现者。
 */
public interface ValueCallback<T> {
    void onValue(T value);
}
