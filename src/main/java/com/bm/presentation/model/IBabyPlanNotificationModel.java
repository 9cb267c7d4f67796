package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IBabyPlanNotificationModel extends Parcelable {

    RxProperty<String> getTimeProperty();

    /**
     * Time, repeat and remind each have both an int setter and a String setter. Time is read as
     * String; repeat and remind are read as Integer.
     */
    void setTimeOffset(int offset);

    void setTime(String time);

    RxProperty<Integer> getRepeatProperty();

    void setRepeatType(int repeatType);

    void setRepeat(String repeat);

    RxProperty<Integer> getRemindProperty();

    void setRemindCount(int count);

    void setRemind(String remind);

    RxProperty<String> getContentProperty();

    void setContent(String content);

    RxProperty<String> getLabelProperty();

    RxProperty<String> getSoundProperty();

    RxProperty<Integer> getIconProperty();

}
