/*
 * A hospital card for a list. Name, level, address, phone and distance are each a bindable String
 * property, so distance is held as text rather than a number.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IHospitalCardModel {

    // 姓名
    RxProperty<String> getNameProperty();

    void setName(String name);

    // 级别
    RxProperty<String> getLevelProperty();

    void setLevel(String level);

    // 地址
    RxProperty<String> getAddressProperty();

    void setAddress(String address);

    // 电话
    RxProperty<String> getPhoneProperty();

    void setPhone(String phone);

    // 距离
    RxProperty<String> getDistanceProperty();

    void setDistance(String distance);

}
