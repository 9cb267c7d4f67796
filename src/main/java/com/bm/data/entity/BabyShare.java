/*
 * Gson binding for a shared baby record. Each SerializedName maps a snake_case JSON key onto a
 * camelCase field, so the Java names can change without changing the keys.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

public class BabyShare {
	
	
	@SerializedName("u_id")
	public String uid;
	
	@SerializedName("creatdatetime")
	public String creatTime;
	
	@SerializedName("baby_img")
	public String babyImg;
	
	@SerializedName("baby_name")
	public String babyName;
	
	@SerializedName("baby_sex")
	public String babySex;
	
	@SerializedName("baby_birthday")
	public String babyBirthday;
	
	@SerializedName("baby_weight")
	public String babyWeight;
	
	/**
	 * Reads the key spelled baby_hight into babyHeight.
	 */
	@SerializedName("baby_hight")
	public String babyHeight;
	
	@SerializedName("b_id")
	public String bid;



}
