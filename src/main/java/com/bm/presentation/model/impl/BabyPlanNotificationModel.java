package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class BabyPlanNotificationModel implements IBabyPlanNotificationModel {
	
	private RxProperty<String> content = RxProperty.of(NullHelper.nullValue());
	private RxProperty<String> sender = RxProperty.of(NullHelper.nullValue());
	/**
	 * type starts at 2 and the status fields at 0. These non-null defaults let the writeInt calls
	 * below unbox without throwing on a fresh instance.
	 */
	private RxProperty<Integer> type = RxProperty.of(2);
	private RxProperty<String> avatarUrl = RxProperty.of(NullHelper.nullValue());
	private RxProperty<Integer> sendStatus = RxProperty.of(0);
	private RxProperty<Integer> readStatus = RxProperty.of(0);
	private RxProperty<String> time = RxProperty.of(NullHelper.nullValue());
	
	public static Parcelable.Creator<BabyPlanNotificationModel> CREATOR = new BabyPlanNotificationModelCreator();
	
	public BabyPlanNotificationModel() {
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes content, sender, type, avatarUrl, sendStatus, readStatus, time. Strings and ints are
	 * mixed, so the Creator must use the matching read call at each position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(content.get());
		dest.writeString(sender.get());
		// A null stored through getType(), getSendStatus() or getReadStatus() makes these writeInt
		// calls throw.
		dest.writeInt(type.get());
		dest.writeString(avatarUrl.get());
		dest.writeInt(sendStatus.get());
		dest.writeInt(readStatus.get());
		dest.writeString(time.get());
	}

	@Override
	public RxProperty<String> getContent() {
		return content;
	}

	@Override
	public RxProperty<Integer> getSendStatus() {
		return sendStatus;
	}

	@Override
	public RxProperty<Integer> getReadStatus() {
		return readStatus;
	}

	@Override
	public RxProperty<String> getTime() {
		return time;
	}

	@Override
	public RxProperty<String> getSender() {
		return sender;
	}

	@Override
	public RxProperty<String> getAvatarUrl() {
		return avatarUrl;
	}

	@Override
	public RxProperty<Integer> getType() {
		return type;
	}

	@Override
	public void setContent(String value) {
		content.set(value);
	}

	@Override
	public void setSendStatus(int value) {
		sendStatus.set(value);
	}

	@Override
	public void setReadStatus(int value) {
		readStatus.set(value);
	}

	@Override
	public void setTime(String value) {
		time.set(value);
	}

	@Override
	public void setSender(String value) {
		sender.set(value);
	}

	@Override
	public void setAvatarUrl(String value) {
		avatarUrl.set(value);
	}

	@Override
	public void setType(int value) {
		type.set(value);
	}

}
