package com.bm.presentation.model.impl;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Field names differ from the accessor names, and each getter and setter pair shares one field. Id
 * card uses emailText, birthday remarkText, gender codeText, email statusText and nickname
 * typeText.
 */
public class EightStringModel implements com.bm.presentation.model.IUserInfoModel {
    private RxProperty<String> nameText;
    private RxProperty<String> phoneText;
    private RxProperty<String> addressText;
    private RxProperty<String> emailText;
    private RxProperty<String> remarkText;
    private RxProperty<String> codeText;
    private RxProperty<String> statusText;
    private RxProperty<String> typeText;

    /**
     * Properties are created once and never replaced, so existing bindings see every later setter
     * call.
     */
    public EightStringModel() {
        nameText = RxProperty.create();
        phoneText = RxProperty.create();
        addressText = RxProperty.create();
        emailText = RxProperty.create();
        remarkText = RxProperty.create();
        codeText = RxProperty.create();
        statusText = RxProperty.create();
        typeText = RxProperty.create();
    }

    @Override
    public RxProperty<String> getNameProperty() {
        return nameText;
    }

    @Override
    public RxProperty<String> getPhoneProperty() {
        return phoneText;
    }

    @Override
    public RxProperty<String> getAddressProperty() {
        return addressText;
    }

    @Override
    public RxProperty<String> getIdCardProperty() {
        return emailText;
    }

    @Override
    public RxProperty<String> getBirthdayProperty() {
        return remarkText;
    }

    @Override
    public RxProperty<String> getGenderProperty() {
        return codeText;
    }

    @Override
    public RxProperty<String> getEmailProperty() {
        return statusText;
    }

    @Override
    public RxProperty<String> getNicknameProperty() {
        return typeText;
    }

    @Override
    public void setName(String value) {
        nameText.set(value);
    }

    @Override
    public void setPhone(String value) {
        phoneText.set(value);
    }

    @Override
    public void setAddress(String value) {
        addressText.set(value);
    }

    @Override
    public void setIdCard(String value) {
        emailText.set(value);
    }

    @Override
    public void setBirthday(String value) {
        remarkText.set(value);
    }

    @Override
    public void setGender(String value) {
        codeText.set(value);
    }

    @Override
    public void setEmail(String value) {
        statusText.set(value);
    }

    @Override
    public void setNickname(String value) {
        typeText.set(value);
    }
}
