/*
 * Groups WeightPattern rules under one integer type code, 0 to 7 per the constants. The pattern
 * list starts empty and is filled by callers.
 */
package com.bm.data.entity.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 按一种类型区分的发育正常判断表达式
 *
 */
public class TypedWeightPattern {

	/**按类型，TYPE_WEIGHT(体重)为0，TYPE_BMI(BMI)为1 ,TYPE_BMR(基础代谢)为2,TYPE_FAT(脂肪）为3,依次类推。。七个类型**/
	public static final int TYPE_WEIGHT = 0;
	public static final int TYPE_BMI = 1;
	public static final int TYPE_BMR = 2;
	public static final int TYPE_FAT = 3;
	public static final int TYPE_VISCERAl_FAT = 4;
	public static final int TYPE_MUSCLE = 5;
	public static final int TYPE_WATER = 6;
	public static final int TYPE_BONE = 7;
	
	/**
	 * Any int is accepted; the constructor does not check it against the TYPE_ constants.
	 */
	public int type ;

	public List<WeightPattern> patterns = new ArrayList<WeightPattern>();
	
	public TypedWeightPattern(int type) {
		this.type = type ;
	}
	
}
