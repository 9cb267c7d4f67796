package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class BabyPlanNotificationModel implements IBabyPlanNotificationModel {
	
	private RxProperty<String> id = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> reminderText = RxProperty.of(NullHelper.nullValue());
	/**
	 * repeatType starts at 2 and the other ints at 0. These non-null defaults let the writeInt
	 * calls below unbox without throwing on a fresh instance.
	 */
	private RxProperty<Integer> repeatType = RxProperty.of(2);
	private RxProperty<String> phone = RxProperty.of(NullHelper.nullValue());
	private RxProperty<Integer> flag = RxProperty.of(0);
	private RxProperty<Integer> stage = RxProperty.of(0);
	private RxProperty<String> time = RxProperty.of(NullHelper.nullValue());
	
	public static Parcelable.Creator<BabyPlanNotificationModel> CREATOR = new BabyPlanNotificationModelCreator();
	
	public BabyPlanNotificationModel() {
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes id, reminderText, repeatType, phone, flag, stage, time. Strings and ints are mixed,
	 * so the Creator must use the matching read call at each position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id.get());
		dest.writeString(reminderText.get());
		// A null stored through getRepeatType(), getFlag() or getStage() makes these writeInt
		// calls throw.
		dest.writeInt(repeatType.get());
		dest.writeString(phone.get());
		dest.writeInt(flag.get());
		dest.writeInt(stage.get());
		dest.writeString(time.get());
	}

	@Override
	public RxProperty<String> getId() {
		return id;
	}

	@Override
	public RxProperty<String> getReminderText() {
		return reminderText;
	}

	@Override
	public RxProperty<String> getTime() {
		return time;
	}

	@Override
	public RxProperty<Integer> getRepeatType() {
		return repeatType;
	}

	@Override
	public RxProperty<Integer> getFlag() {
		return flag;
	}

	@Override
	public RxProperty<Integer> getStage() {
		return stage;
	}

	@Override
	public RxProperty<String> getPhone() {
		return phone;
	}

	@Override
	public void setId(String value) {
		id.set(value);
	}

	@Override
	public void setReminderText(String value) {
		reminderText.set(value);
	}

	@Override
	public void setTime(String value) {
		time.set(value);
	}

	@Override
	public void setRepeatType(int value) {
		repeatType.set(value);
	}

	@Override
	public void setFlag(int value) {
		flag.set(value);
	}

	@Override
	public void setStage(int value) {
		stage.set(value);
	}

	@Override
	public void setPhone(String value) {
		phone.set(value);
	}

}
