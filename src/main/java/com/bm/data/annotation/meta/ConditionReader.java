/*
 * Reads the @Condition annotation on an object's class into a ConditionSpec, returning null when
 * the class has no such annotation.
 */
package com.bm.data.annotation.meta;

import com.bm.data.annotation.Condition;

public class ConditionReader implements Reader {
	public Object read(Object o) {
		return toCondition(o);
	}

	public ConditionSpec toCondition(Object o) {
		// Condition is not marked inherited, so an annotation on a superclass alone does not count
		// here.
		Class<?> clazz = o.getClass();
		ConditionSpec spec = null;

		if (clazz.isAnnotationPresent(Condition.class)) {
			Condition condition = clazz.getAnnotation(Condition.class);
			spec = new ConditionSpec();
			spec.start = condition.count();
			spec.operator = condition.operator();
		}
		return spec;
	}
}
