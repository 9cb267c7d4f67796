package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IBabyPlanModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class BabyPlanModel implements IBabyPlanModel {
	
	/**
	 * These fields have package access, not private. The Integer and Boolean properties start at
	 * 0 and false, which lets writeToParcel unbox them on a fresh instance.
	 */
	RxProperty<String> id = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> eid = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> title = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> content = RxProperty.of(NullHelper.nullValue());
	RxProperty<Integer> type = RxProperty.of(0);
	RxProperty<String> phone = RxProperty.of(NullHelper.nullValue());
	RxProperty<Boolean> checked = RxProperty.of(false);
	RxProperty<Boolean> selected = RxProperty.of(false);
	
	public static final Parcelable.Creator<BabyPlanModel> CREATOR = new BabyPlanModelCreator();
	
	public BabyPlanModel() {
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order is id, eid, title, content, type as an int, phone, then checked and selected as
	 * the strings "true" or "false". The Creator must read the same sequence and parse those two
	 * back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id.get());
		dest.writeString(eid.get());
		dest.writeString(title.get());
		dest.writeString(content.get());
		// This throws if type was set to null through its getter, because writeInt unboxes the
		// value.
		dest.writeInt(type.get());
		dest.writeString(phone.get());
		dest.writeString(String.valueOf(checked.get()));
		dest.writeString(String.valueOf(selected.get()));
	}

	@Override
	public RxProperty<String> getId() {
		return id;
	}

	@Override
	public RxProperty<String> getEid() {
		return eid;
	}

	@Override
	public RxProperty<String> getTitle() {
		return title;
	}

	@Override
	public RxProperty<String> getContent() {
		return content;
	}

	@Override
	public RxProperty<Integer> getType() {
		return type;
	}

	@Override
	public RxProperty<String> getPhone() {
		return phone;
	}

	@Override
	public RxProperty<Boolean> getChecked() {
		return checked;
	}

	@Override
	public RxProperty<Boolean> getSelected() {
		return selected;
	}

	@Override
	public void setId(String value) {
		id.set(value);
	}

	@Override
	public void setEid(String value) {
		eid.set(value);
	}

	@Override
	public void setTitle(String value) {
		title.set(value);
	}

	@Override
	public void setContent(String value) {
		content.set(value);
	}

	@Override
	public void setType(int value) {
		type.set(value);
	}

	@Override
	public void setPhone(String value) {
		phone.set(value);
	}

	@Override
	public void setChecked(boolean value) {
		checked.set(value);
	}

	@Override
	public void setSelected(boolean value) {
		selected.set(value);
	}

}
