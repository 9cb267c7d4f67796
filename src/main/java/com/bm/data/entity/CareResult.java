/*
 * Bundles the texts of one growth evaluation into a single object. Every field starts as an empty
 * string, and the only constructor overwrites all ten at once.
 */
package com.bm.data.entity;

public class CareResult {

	/** BMI评测 */
	public String bmiPattern = "";
	/** 生长评测 */
	public String growPattern = "";
	/** 标准生长总量 */
	public String expectGrownTotal = "";
	/** 生长曲线标准值 */
	public String expectGrownEach = "";
	/** T型曲线值名 */
	public String valueName = "";
	/** 评测结果 */
	public String result = "";
	/** 生长建议 */
	public String grownSuggest = "";
	/** 营养建议 */
	public String nutritionSuggest = "";
	/** 运动建议 */
	public String sportSuggest = "";
	/** 危害 */
	public String effect = "";

	/**
	 * The second argument, growTatol, fills growPattern. Passing null for any argument replaces
	 * the empty-string default with null, because the field initializers run before these
	 * assignments.
	 */
	public CareResult(String bmiPattern, String growTatol, String expectGrownTotal, String expectGrownEach,
			String valueName, String result, String grownSuggest, String nutritionSuggest, String sportSuggest,
			String effect) {
		this.bmiPattern = bmiPattern;
		this.growPattern = growTatol;
		this.expectGrownTotal = expectGrownTotal;
		this.expectGrownEach = expectGrownEach;
		this.valueName = valueName;
		this.result = result;
		this.grownSuggest = grownSuggest;
		this.nutritionSuggest = nutritionSuggest;
		this.sportSuggest = sportSuggest;
		this.effect = effect;
	}
}
