package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IBabyPlanModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class BabyPlanModel implements IBabyPlanModel {
	
	/**
	 * These fields have package access, not private. The Integer and Boolean properties start at
	 * 0, false and true, which lets writeToParcel unbox them on a fresh instance.
	 */
	RxProperty<String> name = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> birthday = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> dueDate = RxProperty.of(NullHelper.nullValue());
	RxProperty<String> hospital = RxProperty.of(NullHelper.nullValue());
	RxProperty<Integer> planType = RxProperty.of(0);
	RxProperty<String> remark = RxProperty.of(NullHelper.nullValue());
	RxProperty<Boolean> notified = RxProperty.of(false);
	RxProperty<Boolean> enabled = RxProperty.of(true);
	
	public static final Parcelable.Creator<BabyPlanModel> CREATOR = new BabyPlanModelCreator();
	
	public BabyPlanModel() {
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order is name, birthday, dueDate, hospital, planType as an int, remark, then notified
	 * and enabled as the strings "true" or "false". The Creator must read the same sequence and
	 * parse those two back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name.get());
		dest.writeString(birthday.get());
		dest.writeString(dueDate.get());
		dest.writeString(hospital.get());
		// This throws if planType was set to null through its getter, because writeInt unboxes the
		// value.
		dest.writeInt(planType.get());
		dest.writeString(remark.get());
		dest.writeString(String.valueOf(notified.get()));
		dest.writeString(String.valueOf(enabled.get()));
	}

	@Override
	public RxProperty<String> getName() {
		return name;
	}

	@Override
	public RxProperty<String> getBirthday() {
		return birthday;
	}

	@Override
	public RxProperty<String> getDueDate() {
		return dueDate;
	}

	@Override
	public RxProperty<String> getHospital() {
		return hospital;
	}

	@Override
	public RxProperty<Integer> getPlanType() {
		return planType;
	}

	@Override
	public RxProperty<String> getRemark() {
		return remark;
	}

	@Override
	public RxProperty<Boolean> getNotified() {
		return notified;
	}

	@Override
	public RxProperty<Boolean> getEnabled() {
		return enabled;
	}

	@Override
	public void setName(String value) {
		name.set(value);
	}

	@Override
	public void setBirthday(String value) {
		birthday.set(value);
	}

	@Override
	public void setDueDate(String value) {
		dueDate.set(value);
	}

	@Override
	public void setHospital(String value) {
		hospital.set(value);
	}

	@Override
	public void setPlanType(int value) {
		planType.set(value);
	}

	@Override
	public void setRemark(String value) {
		remark.set(value);
	}

	@Override
	public void setNotified(boolean value) {
		notified.set(value);
	}

	@Override
	public void setEnabled(boolean value) {
		enabled.set(value);
	}

}
