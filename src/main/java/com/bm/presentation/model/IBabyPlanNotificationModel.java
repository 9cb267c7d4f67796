package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IBabyPlanNotificationModel extends Parcelable {

    RxProperty<String> getId();

    void setId(String id);

    /**
     * The reminder's text (the stored name).
     */
    RxProperty<String> getReminderText();

    void setReminderText(String text);

    /**
     * Time of day as "HH:mm".
     */
    RxProperty<String> getTime();

    void setTime(String time);

    /**
     * 0 once, 1 daily, 2 weekly, 3 every two weeks, 4 monthly (the stored circle type).
     */
    RxProperty<Integer> getRepeatType();

    void setRepeatType(int repeatType);

    RxProperty<Integer> getFlag();

    void setFlag(int flag);

    RxProperty<Integer> getStage();

    void setStage(int stage);

    RxProperty<String> getPhone();

    void setPhone(String phone);

}
