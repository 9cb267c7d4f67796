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
	 * ComboSubitemMapper fills these properties with name, price and count, unchanged.
	 */
	private RxProperty<String> name = RxProperty.create();
	private RxProperty<String> price = RxProperty.create();
	private RxProperty<String> count = RxProperty.create();
    
	public static final Parcelable.Creator<ComboSubitemModel> CREATOR = new ComboSubitemModelCreator();

    public ComboSubitemModel() {
    }
    
    public ComboSubitemModel(String name, String price, String count) {
    	this.name.set(name);
    	this.price.set(price);
    	this.count.set(count);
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

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes name, price and count in that order. The Creator must read the same three strings in
	 * the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name.get());
		dest.writeString(price.get());
		dest.writeString(count.get());
	} 
}
