/*
 * RxProperty subtype marked Serializable and built on a BehaviorSubject, either with no value or
 * seeded with a default. Its value type is restricted to Serializable types.
 */
package com.bm.presentation.Util;

import com.ogaclejapan.rx.binding.RxProperty;

import java.io.Serializable;

import rx.subjects.BehaviorSubject;

public class SerializableRxProperty<T extends Serializable> extends RxProperty<T> implements Serializable {
    protected SerializableRxProperty(BehaviorSubject<T> value) {
        super(value);
    }

    public static <T extends Serializable> SerializableRxProperty<T> createEmpty() {
        return new SerializableRxProperty<T>(BehaviorSubject.<T>create());
    }

    public static <T extends Serializable> SerializableRxProperty<T> createWithValue(T defaultValue) {
        return new SerializableRxProperty<T>(BehaviorSubject.<T>create(defaultValue));
    }
}
