/*
 * A mutable pair made of a public value and a public boolean flag.
 */
package com.bm.presentation.model;

public class ValueHolder<T> {

    public T value;

    public boolean flag = false;

    public ValueHolder(T value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
