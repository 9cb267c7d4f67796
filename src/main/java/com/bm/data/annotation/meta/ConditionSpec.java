/*
 * Mutable holder of an operator and two integers, filled in by ConditionReader.
 */
package com.bm.data.annotation.meta;

import com.bm.data.annotation.Condition;

public class ConditionSpec {
	public Condition.Operator operator;
	public int start;
	public int count;
}
