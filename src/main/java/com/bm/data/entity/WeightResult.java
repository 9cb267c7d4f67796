/*
 * Picks one of two CareResult rule sets by age in months and answers questions from it. Ages above
 * 13 months use after, and ages of 13 or below use before. grownMatchs and bmiMatchs bind the
 * given number to a variable named by the chosen set's valueName, evaluate the matching expression
 * string, and log the set and the outcome. The getters return text fields from the same chosen
 * set.
 */
package com.bm.data.entity;

import com.bm.common.Debugger;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.List;

import org.wltea.expression.datameta.Variable;
import org.wltea.expression.ExpressionEvaluator;

public class WeightResult {

	/**结果类型名称**/
	public String name;
	/**割接月之前的结果判定**/
	public CareResult before;
	/**割接月之后的结果判定**/
	public CareResult after;
	
	public WeightResult(String name,CareResult before,CareResult after) {
		this.name = name;
		this.before = before;
		this.after = after;
	}
	
	/**
	 * 判断生长发育指标是否符合
	 */
	public boolean grownMatchs(double grown, int months) {
		// A month value of 13 picks before and 14 picks after; if the chosen set is null, reading
		// valueName below throws NullPointerException.
		CareResult r = months > 13 ? after : before;
		Debugger.print("result:" + Util2.toJson2(r));
		List parameters = new ArrayList();
		parameters.add(Variable.createVariable(r.valueName, grown));
		// The expression must yield a Boolean; if it yields null, unboxing on return throws
		// NullPointerException.
		Boolean result = (Boolean) ExpressionEvaluator.evaluate(r.growPattern, parameters);
		Debugger.print("表达式：" + r.growPattern + "  grown:" + grown + "  result:" + result);
		return result;
	}
	
	/**
	 * 判断营养发育指标是否符合
	 */
	public boolean bmiMatchs(double bmi, int months) {
		CareResult r = months > 13 ? after : before;
		Debugger.print("result:" + Util2.toJson2(r));
		List parameters = new ArrayList();
		parameters.add(Variable.createVariable(r.valueName, bmi));
		Boolean result = (Boolean) ExpressionEvaluator.evaluate(r.bmiPattern, parameters);
		Debugger.print("表达式：" + r.bmiPattern + "  bmi:" + bmi + "  result:" + result);
		return result;
	}
	
	public String getResult(int months) {
		CareResult r = months > 13 ? after : before;
		return r.result;
	}
	
	public String getGrownSuggest(int months) {
		CareResult r = months > 13 ? after : before;
		// String.replace swaps every occurrence of each placeholder; a null expectGrownEach or
		// expectGrownTotal throws NullPointerException.
		return r.grownSuggest.replace("[expectGrownEach]", r.expectGrownEach).replace("[expectGrownTotal]", r.expectGrownTotal);
	}
	
	public String getNutritionSuggest(int months) {
		CareResult r = months > 13 ? after : before;
		return r.nutritionSuggest;
	}
	
	public String getSportSuggest(int months) {
		CareResult r = months > 13 ? after : before;
		return r.sportSuggest;
	}
	
	public String getEffect(int months) {
		CareResult r = months > 13 ? after : before;
		return r.effect;
	}
	
	public String getResultName(){
		return name ;
	}
	
}
