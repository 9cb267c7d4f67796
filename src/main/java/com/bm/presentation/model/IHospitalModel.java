package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Hospital that can also serve as an input field through IInputFieldModel, whose text is the
 * hospital's name. Address, phone and level are String.
 */
public interface IHospitalModel extends Parcelable, IInputFieldModel {

    RxProperty<String> getNameProperty();

    void setName(String name);

    RxProperty<String> getCodeProperty();

    void setCode(String code);

    RxProperty<String> getAddressProperty();

    void setAddress(String address);

    RxProperty<String> getPhoneProperty();

    void setPhone(String phone);

    RxProperty<String> getLevelProperty();

    void setLevel(String level);

    /**
     * The hospital's description, as HTML.
     */
    RxProperty<String> getIntroProperty();

    void setIntro(String intro);

}
