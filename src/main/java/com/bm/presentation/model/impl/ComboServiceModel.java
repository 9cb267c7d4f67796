/*
 * Holds one combo service, with id and code as plain strings and seven display values as
 * observable string properties that start at NullHelper.nullValue(). The nine-argument constructor
 * or the setters fill them. writeToParcel carries all nine, so id and code survive a parcel round
 * trip even though they are not observable.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IComboServiceModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ComboServiceModel implements IComboServiceModel {
	/**
	 * id and code are plain fields, so changing them through setId or setCode notifies no
	 * subscriber, unlike the RxProperty fields below.
	 */
	private String id;
	private String code;
	private RxProperty<String> name = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> price = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> originalPrice = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> description = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> imageUrl = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> unit = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> num = RxProperty.of(NullHelper.nullValue());
	
	public static final Parcelable.Creator<ComboServiceModel> CREATOR = new ComboServiceModelCreator();
	
	public ComboServiceModel() {
		
	}
	
	/**
	 * The parameters follow the parcel order, so a Creator reading nine strings by position can
	 * pass them straight here.
	 */
	public ComboServiceModel(String id, String code, String name, String price, String originalPrice, 
			String description, String imageUrl, String unit, String num) {
		this.id = id;
		this.code = code;
		this.name.set(name);;
		this.price.set(price);;
		this.originalPrice.set(originalPrice);;
		this.description.set(description);;
		this.imageUrl.set(imageUrl);;
		this.unit.set(unit);;
		this.num.set(num);
		
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the raw string, not a property, so views cannot bind to changes in id.
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * Like getId, returns the plain value rather than an observable property.
	 */
	@Override
	public String getCode() {
		return code;
	}

	@Override
	public RxProperty<String> getName() {
		return name;
	}

	@Override
	public RxProperty<String> getPrice() {
		return price;
	}

	@Override
	public RxProperty<String> getOriginalPrice() {
		return originalPrice;
	}

	@Override
	public RxProperty<String> getDescription() {
		return description;
	}

	@Override
	public RxProperty<String> getImageUrl() {
		return imageUrl;
	}

	@Override
	public RxProperty<String> getUnit() {
		return unit;
	}

	@Override
	public RxProperty<String> getNum() {
		return num;
	}

	@Override
	public void setNum(String num) {
		this.num.set(num);
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public void setName(String name) {
		this.name.set(name);
	}

	@Override
	public void setPrice(String price) {
		this.price.set(price);
	}

	@Override
	public void setOriginalPrice(String originalPrice) {
		this.originalPrice.set(originalPrice);
	}

	@Override
	public void setDescription(String description) {
		this.description.set(description);
	}

	@Override
	public void setImageUrl(String imageUrl) {
		this.imageUrl.set(imageUrl);
	}

	@Override
	public void setUnit(String unit) {
		this.unit.set(unit);
	}

	/**
	 * id and code come first, then name, price, originalPrice, description, imageUrl, unit, num.
	 * The Creator must read those nine strings in this order, including id and code.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// id and code are written first. A new observable field must therefore go after them in
		// both this method and the Creator, or every later read shifts by one position.
		dest.writeString(id);
		dest.writeString(code);
		dest.writeString(name.get());
		dest.writeString(price.get());
		dest.writeString(originalPrice.get());
		dest.writeString(description.get());
		dest.writeString(imageUrl.get());
		dest.writeString(unit.get());
		dest.writeString(num.get());
	}

}
