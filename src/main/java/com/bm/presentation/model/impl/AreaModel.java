/*
 * Each of the four observable properties starts at NullHelper.nullValue(), so a model built with
 * the no-argument constructor parcels those starting values until setters run. writeToParcel emits
 * province, city, district, then parentCode, and the Creator must follow that order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IAreaModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Holds the area's code (province field), name (city field), text (district field) and parent
 * code, each observable and parcelled as one of four strings.
 */
public class AreaModel implements IAreaModel {
	
	private RxProperty<String> province = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> city = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> district = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> parentCode = RxProperty.of(NullHelper.nullValue());
	
	public static final Parcelable.Creator<AreaModel> CREATOR = new AreaModelCreator();
	
	public AreaModel() {
		
	}
	
	/**
	 * Fills code, name and text in that order. parentCode is not a parameter and keeps its
	 * NullHelper.nullValue() start, so callers that need it must call setParentCode afterwards.
	 */
	public AreaModel(String province, String city, String district) {
		this.province.set(province);
		this.city.set(city);
		this.district.set(district);
	}

	@Override
	public RxProperty<String> getCodeProperty() {
		return province;
	}

	@Override
	public RxProperty<String> getNameProperty() {
		return city;
	}

	@Override
	public RxProperty<String> getTextProperty() {
		return district;
	}

	@Override
	public void setCode(String value) {
		province.set(value);
	}

	@Override
	public void setName(String value) {
		city.set(value);
	}

	@Override
	public void setText(String value) {
		district.set(value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * parentCode is written last, after the three constructor fields, so adding a field means
	 * changing this sequence and the Creator's reads together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(province.get());
		dest.writeString(city.get());
		dest.writeString(district.get());
		dest.writeString(parentCode.get());
	}

	@Override
	public RxProperty<String> getParentCodeProperty() {
		return parentCode;
	}

	@Override
	public void setParentCode(String value) {
		parentCode.set(value);
	}

}
