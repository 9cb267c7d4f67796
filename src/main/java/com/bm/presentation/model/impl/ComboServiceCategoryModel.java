/*
 * Holds one service category as five observable string properties, set together through the
 * five-argument constructor or one at a time through the setters. All start from
 * RxProperty.create(), so a no-argument instance holds no values until they are set. writeToParcel
 * emits the five in field order, which is also the constructor's parameter order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IComboServiceCategoryModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * ComboServiceCategoryModel 实现了{@link IComboServiceCategoryModel} 接口。
 */
public class ComboServiceCategoryModel implements IComboServiceCategoryModel {
	private RxProperty<String> categoryName = RxProperty.create();
	private RxProperty<String> categoryCode = RxProperty.create();
	private RxProperty<String> icon = RxProperty.create();
	private RxProperty<String> description = RxProperty.create();
	/**
	 * sortOrder is stored as text, so sorting directly on get() values compares strings and would
	 * put "10" before "9".
	 */
	private RxProperty<String> sortOrder = RxProperty.create();
    
	/**
	 * Must stay public, static and named CREATOR, which is how Android finds the factory during
	 * unparcelling.
	 */
	public static final Parcelable.Creator<ComboServiceCategoryModel> CREATOR = 
			new ComboServiceCategoryModelCreator();

    public ComboServiceCategoryModel() {
    }
    
    public ComboServiceCategoryModel(String categoryName, String categoryCode, 
    		String icon, String description, String sortOrder) {
    	this.categoryName.set(categoryName);
    	this.categoryCode.set(categoryCode);
    	this.icon.set(icon);
    	this.description.set(description);
    	this.sortOrder.set(sortOrder);
    }

	@Override
	public RxProperty<String> getCategoryName() {
		return categoryName;
	}

	@Override
	public RxProperty<String> getCategoryCode() {
		return categoryCode;
	}

	@Override
	public RxProperty<String> getIcon() {
		return icon;
	}

	@Override
	public RxProperty<String> getDescription() {
		return description;
	}

	@Override
	public RxProperty<String> getSortOrder() {
		return sortOrder;
	}

	@Override
	public void setCategoryName(String categoryName) {
		this.categoryName.set(categoryName);
	}

	@Override
	public void setCategoryCode(String categoryCode) {
		this.categoryCode.set(categoryCode);
	}

	@Override
	public void setIcon(String icon) {
		this.icon.set(icon);
	}

	@Override
	public void setDescription(String description) {
		this.description.set(description);
	}

	@Override
	public void setSortOrder(String sortOrder) {
		this.sortOrder.set(sortOrder);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The Creator has to read these five strings back in this exact order, because Parcel values
	 * are read by position and carry no names.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(categoryName.get());
		dest.writeString(categoryCode.get());
		dest.writeString(icon.get());
		dest.writeString(description.get());
		dest.writeString(sortOrder.get());
	}

}
