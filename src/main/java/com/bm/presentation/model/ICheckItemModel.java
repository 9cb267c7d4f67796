package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * One prenatal check of the schedule: its number (which orders the list), the pregnancy week it
 * falls in, its date and what was recorded at it (a JSON of items and photos, empty if nothing).
 */
public interface ICheckItemModel extends Parcelable {

    RxProperty<Integer> getCheckCount();

    void setCheckCount(int checkCount);

    RxProperty<Integer> getWeekCount();

    void setWeekCount(int weekCount);

    RxProperty<String> getCheckDate();

    void setCheckDate(String checkDate);

    RxProperty<String> getDetailJson();

    void setDetailJson(String detailJson);

    /** The user the record belongs to. */
    void setQueryKey(String queryKey);
}
