package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * One service item of a combo: its name, price, count and description.
 */
public interface IComboSubItem extends Parcelable {
    RxProperty<String> getName();

    void setName(String name);

    RxProperty<String> getPrice();

    void setPrice(String price);

    RxProperty<String> getCount();

    void setCount(String count);

    RxProperty<String> getDescription();

    void setDescription(String description);
}
