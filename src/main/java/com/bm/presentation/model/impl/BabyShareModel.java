/*
 * Holds one shared baby profile as eight observable string properties, each exposed live through a
 * getter and updated through a setter. Unlike models built with RxProperty.create(), every
 * property here starts as the empty string, so a fresh instance parcels eight empty strings.
 * CREATOR is the factory Android uses to rebuild instances from the parcel that writeToParcel
 * produces.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IBabyShareModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * BabyShareModel 实现了{@link IBabyShareModel} 接口。
 */
public class BabyShareModel implements IBabyShareModel {

    /**
     * These fields hold "" until a setter runs, so get() on a fresh instance returns an empty
     * string. Passing null to a setter still stores null.
     */
    private RxProperty<String> babyId = RxProperty.of("");
    private RxProperty<String> userId = RxProperty.of("");
    private RxProperty<String> avatar = RxProperty.of("");
    private RxProperty<String> name = RxProperty.of("");
    private RxProperty<String> birthday = RxProperty.of("");
    private RxProperty<String> gender = RxProperty.of("");
    private RxProperty<String> height = RxProperty.of("");
    private RxProperty<String> weight = RxProperty.of("");

    /**
     * Must stay public, static and named CREATOR for Android to unparcel this class.
     */
    public static final Parcelable.Creator<BabyShareModel> CREATOR = new BabyShareModelCreator();

    public BabyShareModel() {

    }

    /**
     * Getters hand out the property objects themselves, so calling set() on one updates this model
     * without going through the setters.
     */
    @Override
    public RxProperty<String> getBabyIdProperty() {
        return babyId;
    }

    @Override
    public RxProperty<String> getUserIdProperty() {
        return userId;
    }

    @Override
    public RxProperty<String> getAvatarProperty() {
        return avatar;
    }

    @Override
    public RxProperty<String> getNameProperty() {
        return name;
    }

    @Override
    public RxProperty<String> getBirthdayProperty() {
        return birthday;
    }

    @Override
    public RxProperty<String> getGenderProperty() {
        return gender;
    }

    @Override
    public RxProperty<String> getHeightProperty() {
        return height;
    }

    @Override
    public RxProperty<String> getWeightProperty() {
        return weight;
    }

    @Override
    public void setBabyId(String babyId) {
        this.babyId.set(babyId);
    }

    @Override
    public void setUserId(String userId) {
        this.userId.set(userId);
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar.set(avatar);
    }

    @Override
    public void setName(String name) {
        this.name.set(name);
    }

    @Override
    public void setBirthday(String birthday) {
        this.birthday.set(birthday);
    }

    @Override
    public void setGender(String gender) {
        this.gender.set(gender);
    }

    @Override
    public void setHeight(String height) {
        this.height.set(height);
    }

    @Override
    public void setWeight(String weight) {
        this.weight.set(weight);
    }

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes eight strings in field order, from babyId to weight. The Creator must read them back
	 * in the same sequence, so a new field needs changes in both places.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(babyId.get());
		dest.writeString(userId.get());
		dest.writeString(avatar.get());
		dest.writeString(name.get());
		dest.writeString(birthday.get());
		dest.writeString(gender.get());
		dest.writeString(height.get());
		dest.writeString(weight.get());
	}
}
