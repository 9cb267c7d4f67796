package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * User profile fields. Every field is a bindable String property with a matching String setter,
 * birthday and gender included.
 */
public interface IUserInfoModel {

    // 姓名
    RxProperty<String> getNameProperty();

    void setName(String name);

    // 手机
    RxProperty<String> getPhoneProperty();

    void setPhone(String phone);

    // 家庭住址
    RxProperty<String> getAddressProperty();

    void setAddress(String address);

    /**
     * 身份证
     */
    RxProperty<String> getIdCardProperty();

    void setIdCard(String idCard);

    void setBirthday(String birthday);

    RxProperty<String> getBirthdayProperty();

    RxProperty<String> getGenderProperty();

    void setGender(String gender);

    /**
     * 邮箱
     */
    RxProperty<String> getEmailProperty();

    void setEmail(String email);

    /**
     * 昵称
     */
    RxProperty<String> getNicknameProperty();

    void setNickname(String nickname);

}
