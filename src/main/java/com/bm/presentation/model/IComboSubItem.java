package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Same title, content and hint shape as IPrivilegeSubItemModel.
 */
public interface IComboSubItem extends Parcelable {
    RxProperty<String> getTitleProperty();

    void setTitle(String title);

    RxProperty<String> getContentProperty();

    void setContent(String content);

    RxProperty<String> getHintProperty();

    void setHint(String hint);
}
