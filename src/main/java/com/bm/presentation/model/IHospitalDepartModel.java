/*
 * Parcelable hospital department holding its name, its code and its doctor count, each as a String
 * RxProperty with a plain setter.
 */
package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IHospitalDepartModel extends Parcelable {

    RxProperty<String> getNameProperty();

    void setName(String name);

    RxProperty<String> getCodeProperty();

    void setCode(String code);

    /**
     * The number of the department's doctors.
     */
    RxProperty<String> getCountProperty();

    void setCount(String count);
}
