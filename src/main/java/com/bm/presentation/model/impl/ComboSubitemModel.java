/*
 * Holds one combo sub-item as four observable string properties, filled together by the
 * four-argument constructor or one by one through the setters. All four start from
 * RxProperty.create(), so price and count, which ComboSubitemMapper does not set, keep that
 * initial state when parcelled.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IComboSubItem;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * ComboSubitemModel 实现了{@link IComboSubItem} 接口。
 */
public class ComboSubitemModel implements IComboSubItem {
	/**
	 * ComboSubitemMapper fills the name and the description, unchanged.
	 */
	private RxProperty<String> name = RxProperty.create();
	/**
	 * price and count are stored as text, not numbers, so any arithmetic on them needs parsing
	 * first.
	 */
	private RxProperty<String> price = RxProperty.create();
	private RxProperty<String> count = RxProperty.create();
	private RxProperty<String> description = RxProperty.create();
    
	/**
	 * Android finds the factory through this exact public static name when unparcelling.
	 */
	public static final Parcelable.Creator<ComboSubitemModel> CREATOR = new ComboSubitemModelCreator();

    public ComboSubitemModel() {
    }
    
    public ComboSubitemModel(String name, String price, String count, String description) {
    	this.name.set(name);
    	this.price.set(price);
    	this.count.set(count);
    	this.description.set(description);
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
	public RxProperty<String> getCount() {
		return count;
	}

	@Override
	public RxProperty<String> getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description.set(description);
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
	public void setCount(String count) {
		this.count.set(count);
	}	

	/**
	 * Returns 0 because the parcel holds strings only, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes name, price, count and description in that order. The Creator must read the same four
	 * strings in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name.get());
		dest.writeString(price.get());
		dest.writeString(count.get());
		dest.writeString(description.get());
	} 
}
