/*
 * Extends VipCategory with the list of VipServiceOrder entries carried under the JSON key
 * class_subitem.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HasItemVipCategory extends VipCategory {
	
	@SerializedName("class_subitem")
	public List<VipServiceOrder> items;

}
