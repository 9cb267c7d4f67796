package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IDoctorTimePartModel extends Parcelable {

    RxProperty<String> getStartTimeProperty();

    /**
     * Slot index has a setter but no getter.
     */
    void setSlotIndex(int slotIndex);

    void setStartTime(String startTime);

    RxProperty<String> getEndTimeProperty();

    void setEndTime(String endTime);

    RxProperty<String> getDateProperty();

    void setDate(String date);

    RxProperty<String> getWeekDayProperty();

    void setWeekDay(String weekDay);

    RxProperty<String> getPriceProperty();

    void setPrice(String price);

    RxProperty<String> getDoctorNameProperty();

    void setDoctorName(String doctorName);

    RxProperty<String> getRemainProperty();

    void setRemain(String remain);

    /**
     * The property is Integer while setCount takes a String.
     */
    RxProperty<Integer> getCountProperty();

    void setCount(String count);

    /**
     * Label is read-only here.
     */
    RxProperty<String> getLabelProperty();
}
