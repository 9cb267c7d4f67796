/*
 * Runtime-visible field annotation naming three classes for a column: an entity type, a list
 * element type and a default type, each with its own fallback when omitted.
 */
package com.bm.data.annotation;

import com.bm.data.db.BeautifulMamiDbHelper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ColumnType {
	Class<?> entityType() default BeautifulMamiDbHelper.class;

	Class<?> listType() default Void.class;

	Class<?> defaultType() default String.class;
}
