/*
 * Holds one bill record as ten observable string properties, each starting at
 * NullHelper.nullValue(). Each interface accessor is bound to a field with a different name, so
 * read the pairing from the getter bodies rather than from the names. The ten-argument constructor
 * routes its parameters through the interface setters, and writeToParcel emits the fields in
 * declaration order for the Creator to read back.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IBillEntityModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class BillEntityModel implements IBillEntityModel {
	/**
	 * These fields are package-private, so other classes in this package can reach the properties
	 * directly as well as through the interface.
	 */
	RxProperty<String> title = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> amount = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> date = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> category = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> account = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> payee = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> note = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> status = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> type = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> reference = RxProperty.of(NullHelper.nullValue());
	
	public static final Parcelable.Creator<BillEntityModel> CREATOR = new BillEntityModelCreator();
	
	public BillEntityModel() {
		
	}
	
	/**
	 * Each parameter lands in the field of the same name through its paired setter: title through
	 * setUserId, amount through setProductName, date through setType, and so on down to reference
	 * through setMonth. The constructor's parameter order therefore matches the parcel order.
	 */
	public BillEntityModel(String title, String amount, String date, String category, 
				String account, String payee, String note, String status, String type, String reference) {
		setUserId(title);
		setProductName(amount);
		setType(date);
		setCurrency(category);
		setCreateDate(account);
		setBalance(payee);
		setFundingSources(note);
		setOrderNumber(status);
		setPayClass(type);
		setMonth(reference);
	}

	@Override
	public RxProperty<String> getUserId() {
		return title;
	}

	@Override
	public RxProperty<String> getProductName() {
		return amount;
	}

	/**
	 * getType returns the date field. The field named type is reached through getPayClass instead.
	 */
	@Override
	public RxProperty<String> getType() {
		return date;
	}

	@Override
	public RxProperty<String> getCurrency() {
		return category;
	}

	@Override
	public RxProperty<String> getCreateDate() {
		return account;
	}

	@Override
	public RxProperty<String> getBalance() {
		return payee;
	}

	@Override
	public RxProperty<String> getFundingSources() {
		return note;
	}

	@Override
	public RxProperty<String> getOrderNumber() {
		return status;
	}

	@Override
	public RxProperty<String> getPayClass() {
		return type;
	}

	@Override
	public RxProperty<String> getMonth() {
		return reference;
	}

	@Override
	public void setUserId(String value) {
		title.set(value);
	}

	@Override
	public void setProductName(String value) {
		amount.set(value);
	}

	@Override
	public void setType(String value) {
		date.set(value);
	}

	@Override
	public void setCurrency(String value) {
		category.set(value);
	}

	@Override
	public void setCreateDate(String value) {
		account.set(value);
	}

	@Override
	public void setBalance(String value) {
		payee.set(value);
	}

	@Override
	public void setFundingSources(String value) {
		note.set(value);
	}

	@Override
	public void setOrderNumber(String value) {
		status.set(value);
	}

	@Override
	public void setPayClass(String value) {
		type.set(value);
	}

	@Override
	public void setMonth(String value) {
		reference.set(value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the ten fields from title to reference in declaration order, which is also the
	 * constructor's parameter order. A Creator reading them by position can therefore pass its
	 * values straight to that constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title.get());
		dest.writeString(amount.get());
		dest.writeString(date.get());
		dest.writeString(category.get());
		dest.writeString(account.get());
		dest.writeString(payee.get());
		dest.writeString(note.get());
		dest.writeString(status.get());
		dest.writeString(type.get());
		dest.writeString(reference.get());
	}

}
