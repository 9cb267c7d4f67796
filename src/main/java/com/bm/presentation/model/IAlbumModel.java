package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Parcelable album model. Every field, including date and count, is a String property paired with
 * a plain setter.
 */
public interface IAlbumModel extends Parcelable {
    RxProperty<String> getTitleProperty();

    void setTitle(String title);

    RxProperty<String> getCoverProperty();

    void setCover(String cover);

    RxProperty<String> getDateProperty();

    void setDate(String date);

    RxProperty<String> getCountProperty();

    void setCount(String count);

    RxProperty<String> getUrlProperty();

    void setUrl(String url);

    RxProperty<String> getDescriptionProperty();

    void setDescription(String description);

    RxProperty<String> getIdProperty();

    void setId(String id);

    RxProperty<String> getNameProperty();

    void setName(String name);
}
