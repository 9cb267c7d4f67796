package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface ICheckItemModel extends Parcelable {

    RxProperty<String> getNameProperty();

    void setName(String name);

    void setOrder(int order);

    void setState(int state);

    void setStateText(String stateText);

    RxProperty<Integer> getStateProperty();

    /**
     * setCount takes a String while getCountProperty is Integer.
     */
    void setCount(String count);

    RxProperty<Integer> getCountProperty();

    RxProperty<String> getResultProperty();

    void setResult(String result);

    /**
     * Hint and unit are read-only here.
     */
    RxProperty<String> getHintProperty();

    RxProperty<String> getUnitProperty();
}
