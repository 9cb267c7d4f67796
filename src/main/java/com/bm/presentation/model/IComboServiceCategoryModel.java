package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Category of combo services: its name, its code (the id the combos of the category are listed
 * by), icon, description and sort order, each a String property.
 */
public interface IComboServiceCategoryModel extends Parcelable {
    RxProperty<String> getCategoryName();

    void setCategoryName(String categoryName);

    RxProperty<String> getCategoryCode();

    void setCategoryCode(String categoryCode);

    RxProperty<String> getIcon();

    void setIcon(String icon);

    RxProperty<String> getDescription();

    void setDescription(String description);

    RxProperty<String> getSortOrder();

    void setSortOrder(String sortOrder);
}
