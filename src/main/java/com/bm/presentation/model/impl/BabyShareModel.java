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
     * Every field starts as an empty string, so get() returns non-null until a setter is passed
     * null.
     */
    private RxProperty<String> name = RxProperty.of("");
    private RxProperty<String> relation = RxProperty.of("");
    private RxProperty<String> phone = RxProperty.of("");
    private RxProperty<String> email = RxProperty.of("");
    private RxProperty<String> avatar = RxProperty.of("");
    private RxProperty<String> nickname = RxProperty.of("");
    private RxProperty<String> address = RxProperty.of("");
    private RxProperty<String> remark = RxProperty.of("");
    private RxProperty<String> birthday = RxProperty.of("");

    public static final Parcelable.Creator<BabyShareModel> CREATOR = new BabyShareModelCreator();
    
    public BabyShareModel() {
        
    }
    
    @Override
    public RxProperty<String> getName() {
        return name;
    }

    @Override
	public RxProperty<String> getRelation() {
		return relation;
	}
    
    @Override
    public RxProperty<String> getPhone() {
        return phone;
    }

    @Override
    public RxProperty<String> getEmail() {
        return email;
    }

    @Override
    public RxProperty<String> getAvatar() {
        return avatar;
    }

    @Override
    public RxProperty<String> getNickname() {
        return nickname;
    }
    
    @Override
    public RxProperty<String> getAddress() {
    	return address;
    }
    
    @Override
    public RxProperty<String> getRemark() {
    	return remark;
    }
    
    @Override
    public RxProperty<String> getBirthday() {
    	return birthday;
    }

    /**
     * Goes through getName(), as setRelation goes through getRelation(). A subclass overriding
     * those getters redirects the write, while the other setters use the fields directly.
     */
    @Override
    public void setName(String name) {
        getName().set(name);
    }
    
    @Override
    public void setRelation(String relation) {
    	getRelation().set(relation);
    }
    
    @Override
    public void setPhone(String phone) {
    	this.phone.set(phone);
    }
    
    @Override
    public void setEmail(String email) {
    	this.email.set(email);
    }
    
    @Override
    public void setAvatar(String avatar) {
    	this.avatar.set(avatar);
    }
    
    @Override
    public void setNickname(String nickname) {
    	this.nickname.set(nickname);
    }
    
    @Override
    public void setAddress(String address) {
    	this.address.set(address);
    }
    
    @Override
    public void setRemark(String remark) {
    	this.remark.set(remark);
    }
    
    @Override
    public void setBirthday(String birthday) {
    	this.birthday.set(birthday);
    }

	/**
	 * 0 because no file descriptors are parcelled.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes nine strings in field order, from name to birthday. The Creator must read them back
	 * in the same sequence, so a new field needs changes in both places.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name.get());
		dest.writeString(relation.get());
		dest.writeString(phone.get());
		dest.writeString(email.get());
		dest.writeString(avatar.get());
		dest.writeString(nickname.get());
		dest.writeString(address.get());
		dest.writeString(remark.get());
		dest.writeString(birthday.get());
	}
}
