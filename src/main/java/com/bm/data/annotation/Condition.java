/*
 * Runtime class annotation giving a comparison operator, a count and an offset, defaulting to
 * equality, 1 and 0; ConditionReader turns it into a ConditionSpec.
 */
package com.bm.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询控制
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Condition {
	Operator operator() default Operator.EQ;

	int count() default 1;

	int offset() default 0;

	public static enum Operator {
		EQ, NE, GT, LT, GE, LE,
	}
}
