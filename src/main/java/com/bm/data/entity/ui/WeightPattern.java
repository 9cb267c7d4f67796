/*
 * A rule that pairs an age expression and a value expression with a result string. match binds the
 * variable age to evaluate agePattern and the variable value to evaluate valuePattern, and returns
 * true only when both are true.
 */
package com.bm.data.entity.ui;

import com.bm.common.Debugger;

import java.util.ArrayList;
import java.util.List;

import org.wltea.expression.datameta.Variable;
import org.wltea.expression.ExpressionEvaluator;

/**
 * 称重历史判断是否正常的表达式
 *
 */
public class WeightPattern {
	
	private static final String TAG = "WeightPattern" ;
	/**
	 * These are the only variable names bound during evaluation, so the expression strings must
	 * refer to age and value.
	 */
	public static final String VALUE_NAME_AGE = "age" ;
	public static final String VALUE_NAME_VALUE = "value" ;
	public String agePattern;
	public String valuePattern;
	public String result;
	
	public WeightPattern(String ap ,String bp ,String r) {
		this.agePattern = ap;
		this.valuePattern = bp ;
		this.result = r;
	}
	/**
	 * 表达式的结果是否正常
	 */
	public boolean match(int age ,double value ){
		List p1 = new ArrayList();
		p1.add(Variable.createVariable(VALUE_NAME_AGE, age));
		// Both expressions are always evaluated, even when the age test is false, because the &&
		// only combines the two stored results.
		Boolean aResult = (Boolean) ExpressionEvaluator.evaluate(agePattern, p1);
	    Debugger.debug(TAG,"表达式：" + agePattern + "  age:" + age + "  result:" + aResult);
		List p2 = new ArrayList();
		p2.add(Variable.createVariable(VALUE_NAME_VALUE, value));
		Boolean vResult = (Boolean) ExpressionEvaluator.evaluate(valuePattern, p2);
		Debugger.debug(TAG,"表达式：" + valuePattern + "  value:" + value + "  result:" + vResult);
		// If either evaluation returns null, unboxing for && throws NullPointerException.
		return aResult && vResult;
	}
	
}
