package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Parcelable album entry: one upload of photos. Every field is a String property paired with a
 * plain setter. The images are the file names, joined by AppConstants.IMAGE_SEPARATOR, inside the
 * directory.
 */
public interface IAlbumModel extends Parcelable {
    RxProperty<String> getUserIdProperty();

    void setUserId(String userId);

    RxProperty<String> getContentProperty();

    void setContent(String content);

    RxProperty<String> getDirectoryProperty();

    void setDirectory(String directory);

    RxProperty<String> getImageNamesProperty();

    void setImageNames(String imageNames);

    RxProperty<String> getDateProperty();

    void setDate(String date);

    RxProperty<String> getCreateTimeProperty();

    void setCreateTime(String createTime);

    RxProperty<String> getPregnancyWeekProperty();

    void setPregnancyWeek(String pregnancyWeek);

    RxProperty<String> getDefaultProperty();

    void setDefault(String isDefault);
}
