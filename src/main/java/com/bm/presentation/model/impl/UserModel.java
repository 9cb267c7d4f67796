package com.bm.presentation.model.impl;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IOrderItemModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Maps user data onto the IOrderItemModel accessors: code is userId, name is userName, price is
 * phone, dosage is email and unit is address.
 */
public class UserModel implements IOrderItemModel {

    private String userId;
    private String userName;

    private RxProperty<String> phone = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> email = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> address = RxProperty.of(NullHelper.nullValue());
    private RxProperty<Integer> age = RxProperty.of(0);
    private RxProperty<String> gender = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> nickname = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> avatar = RxProperty.of(NullHelper.nullValue());

    @Override
    public String getCode() {
        return userId;
    }

    @Override
    public String getName() {
        return userName;
    }

    @Override
    public RxProperty<String> getPriceProperty() {
        return phone;
    }

    @Override
    public RxProperty<String> getDosageProperty() {
        return email;
    }

    @Override
    public RxProperty<String> getUnitProperty() {
        return address;
    }

    /**
     * The count property holds age, and setQuantity writes it. setCount writes gender instead.
     */
    @Override
    public RxProperty<Integer> getCountProperty() {
        return age;
    }

    /**
     * Returns gender. setFrequency writes nickname instead.
     */
    @Override
    public RxProperty<String> getFrequencyProperty() {
        return gender;
    }

    /**
     * Returns nickname. setRoute writes avatar, which is the property getRemarkProperty returns.
     */
    @Override
    public RxProperty<String> getRouteProperty() {
        return nickname;
    }

    @Override
    public RxProperty<String> getRemarkProperty() {
        return avatar;
    }

    @Override
    public void setCode(String code) {
        this.userId = code;
    }

    @Override
    public void setName(String name) {
        this.userName = name;
    }

    @Override
    public void setPrice(String price) {
        this.phone.set(price);
    }

    @Override
    public void setDosage(String dosage) {
        this.email.set(dosage);
    }

    @Override
    public void setUnit(String unit) {
        this.address.set(unit);
    }

    @Override
    public void setQuantity(int quantity) {
        this.age.set(quantity);
    }

    @Override
    public void setCount(String count) {
        this.gender.set(count);
    }

    @Override
    public void setFrequency(String frequency) {
        this.nickname.set(frequency);
    }

    @Override
    public void setRoute(String route) {
        this.avatar.set(route);
    }

}
