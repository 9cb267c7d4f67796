/*
 * Parcelable recommended contact holding a name, phone, relation, address and remark, each as a
 * String RxProperty with a setter so that bound views follow changes.
 */
package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IContactRecommendModel extends Parcelable {

    RxProperty<String> getNameProperty();

    void setName(String name);

    RxProperty<String> getPhoneProperty();

    void setPhone(String phone);

    RxProperty<String> getRelationProperty();

    void setRelation(String relation);

    RxProperty<String> getAddressProperty();

    void setAddress(String address);

    RxProperty<String> getRemarkProperty();

    void setRemark(String remark);
}
