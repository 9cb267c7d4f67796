package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * A baby's profile, as shared in the birth announcement. Every field is a String property with a
 * matching setter; the birthday holds the date and time of birth.
 */
public interface IBabyShareModel extends Parcelable {
    RxProperty<String> getBabyIdProperty();

    void setBabyId(String babyId);

    RxProperty<String> getUserIdProperty();

    void setUserId(String userId);

    RxProperty<String> getAvatarProperty();

    void setAvatar(String avatar);

    RxProperty<String> getNameProperty();

    void setName(String name);

    RxProperty<String> getBirthdayProperty();

    void setBirthday(String birthday);

    RxProperty<String> getGenderProperty();

    void setGender(String gender);

    RxProperty<String> getHeightProperty();

    void setHeight(String height);

    RxProperty<String> getWeightProperty();

    void setWeight(String weight);
}
