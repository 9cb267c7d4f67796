package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IComboServiceModel extends Parcelable {

    /**
     * Id and code are plain values, not RxProperty, so changes to them cannot be observed.
     */
    String getId();

    void setId(String id);

    String getCode();

    void setCode(String code);

    RxProperty<String> getTitleProperty();

    void setTitle(String title);

    RxProperty<String> getPriceProperty();

    void setPrice(String price);

    RxProperty<String> getOriginalPriceProperty();

    void setOriginalPrice(String originalPrice);

    RxProperty<String> getDescriptionProperty();

    void setDescription(String description);

    RxProperty<String> getImageProperty();

    void setImage(String image);

    RxProperty<String> getCountProperty();

    void setCount(String count);
}
