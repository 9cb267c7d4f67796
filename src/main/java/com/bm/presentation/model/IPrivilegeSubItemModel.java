package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Sub item that buildItems adds after its group's title. Holds title, content and hint.
 */
public interface IPrivilegeSubItemModel extends Parcelable {

    RxProperty<String> getTitleProperty();

    void setTitle(String title);

    RxProperty<String> getContentProperty();

    void setContent(String content);

    RxProperty<String> getHintProperty();

    void setHint(String hint);
}
