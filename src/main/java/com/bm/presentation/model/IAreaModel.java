package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Area with name and code that can also serve as an input field through IInputFieldModel.
 */
public interface IAreaModel extends Parcelable, IInputFieldModel {

    RxProperty<String> getNameProperty();

    void setName(String name);

    RxProperty<String> getCodeProperty();

    void setCode(String code);

    /**
     * The code of the area this one lies in (a city's province); "0" for a province.
     */
    RxProperty<String> getParentCodeProperty();

    void setParentCode(String parentCode);
}
