package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * A doctor's bookable time slot: the slot's start as epoch seconds in text (docTimePart), its
 * date and weekday, the price and the length in minutes.
 */
public interface IDoctorTimePartModel extends Parcelable {

    RxProperty<String> getId();

    RxProperty<String> getDocId();

    RxProperty<String> getDocTimePart();

    RxProperty<String> getWeek();

    RxProperty<String> getDate();

    RxProperty<String> getCreateTime();

    RxProperty<String> getIsBuy();

    RxProperty<Integer> getUnitPrice();

    RxProperty<String> getDurationMinutes();

    void setId(String id);

    void setDocId(String docId);

    void setDocTimePart(String docTimePart);

    void setWeek(String week);

    void setDate(String date);

    void setCreateTime(String createTime);

    void setIsBuy(String isBuy);

    void setUnitPrice(int unitPrice);

    void setDurationMinutes(String durationMinutes);
}
