package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IComboServiceModel extends Parcelable {

    /**
     * Id and code are plain values, not RxProperty, so changes to them cannot be observed. The code
     * is the id of the combo's hospital.
     */
    String getId();

    void setId(String id);

    String getCode();

    void setCode(String code);

    RxProperty<String> getName();

    void setName(String name);

    RxProperty<String> getPrice();

    void setPrice(String price);

    RxProperty<String> getOriginalPrice();

    void setOriginalPrice(String originalPrice);

    /**
     * The hospital, with its department in parentheses.
     */
    RxProperty<String> getDescription();

    void setDescription(String description);

    RxProperty<String> getImageUrl();

    void setImageUrl(String imageUrl);

    /**
     * The hospital (the unit) that offers the combo.
     */
    RxProperty<String> getUnit();

    void setUnit(String unit);

    /**
     * Places left to buy.
     */
    RxProperty<String> getNum();

    void setNum(String num);
}
