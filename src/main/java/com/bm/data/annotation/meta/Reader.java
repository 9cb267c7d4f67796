/*
 * Converts any object into a value of type T; ConditionReader implements it without a type
 * argument.
 */
package com.bm.data.annotation.meta;

public interface Reader<T> {
	public T read(Object o);
}
