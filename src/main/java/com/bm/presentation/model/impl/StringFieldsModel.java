/*
 * Backs a hospital card with five observable strings: name, level, address, phone and distance.
 * Each is stored in one RxProperty that its setter writes and its getter returns.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.IHospitalCardModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class StringFieldsModel implements IHospitalCardModel {
    private RxProperty<String> firstText;
    private RxProperty<String> secondText;
    private RxProperty<String> thirdText;
    private RxProperty<String> fourthText;
    private RxProperty<String> fifthText;

    /**
     * All five start with no value from create(), so a view bound before the first setter has
     * nothing to show yet.
     */
    public StringFieldsModel() {
        firstText = RxProperty.create();
        secondText = RxProperty.create();
        thirdText = RxProperty.create();
        fourthText = RxProperty.create();
        fifthText = RxProperty.create();
    }

    @Override
    public RxProperty<String> getNameProperty() {
        return firstText;
    }

    @Override
    public RxProperty<String> getLevelProperty() {
        return secondText;
    }

    @Override
    public RxProperty<String> getAddressProperty() {
        return thirdText;
    }

    @Override
    public RxProperty<String> getPhoneProperty() {
        return fourthText;
    }

    /**
     * Distance is kept as text, not as a number. The caller's string is stored as is and never
     * parsed here.
     */
    @Override
    public RxProperty<String> getDistanceProperty() {
        return fifthText;
    }

    @Override
    public void setName(String value) {
        firstText.set(value);
    }

    @Override
    public void setLevel(String value) {
        secondText.set(value);
    }

    @Override
    public void setAddress(String value) {
        thirdText.set(value);
    }

    @Override
    public void setPhone(String value) {
        fourthText.set(value);
    }

    @Override
    public void setDistance(String value) {
        fifthText.set(value);
    }
}
