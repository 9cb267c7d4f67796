package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Category of combo services. Count is a String property here, not Integer.
 */
public interface IComboServiceCategoryModel extends Parcelable {
    RxProperty<String> getNameProperty();

    void setName(String name);

    RxProperty<String> getCodeProperty();

    void setCode(String code);

    RxProperty<String> getIconProperty();

    void setIcon(String icon);

    RxProperty<String> getDescriptionProperty();

    void setDescription(String description);

    RxProperty<String> getCountProperty();

    void setCount(String count);
}
