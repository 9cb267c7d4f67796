/*
 * Holds one check record as two observable integers, two observable strings and a plain queryKey
 * string, which the five-argument constructor fills together and the setters change one at a time.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.ICheckItemModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * One prenatal check; see ICheckItemModel.
 */
public class CheckItemModel implements ICheckItemModel {
    /**
     * The counters start at 0 rather than null, so the writeInt calls in writeToParcel can unbox
     * them on a fresh instance.
     */
    private RxProperty<Integer> checkCount = RxProperty.of(0);
    private RxProperty<Integer> weekCount = RxProperty.of(0);
    private RxProperty<String> checkDate = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> detailJson = RxProperty.of(NullHelper.nullValue());
    /**
     * queryKey is a plain field with a setter but no getter in this class. It notifies no
     * subscribers and leaves the object through the parcel.
     */
    private String queryKey;

    public static final Parcelable.Creator<CheckItemModel> CREATOR = new CheckItemModelCreator();

    public CheckItemModel() {
    }

    /**
     * checkCount and weekCount are taken as primitive ints, so this path cannot store null in
     * them.
     */
    public CheckItemModel(int checkCount, int weekCount, String checkDate, String detailJson,
            String queryKey) {
        this.checkCount.set(checkCount);
        this.weekCount.set(weekCount);
        this.checkDate.set(checkDate);
        this.detailJson.set(detailJson);
        this.queryKey = queryKey;
    }

    @Override
    public RxProperty<Integer> getCheckCount() {
        return checkCount;
    }

    @Override
    public void setCheckCount(int value) {
        checkCount.set(value);
    }

    @Override
    public RxProperty<Integer> getWeekCount() {
        return weekCount;
    }

    @Override
    public void setWeekCount(int value) {
        weekCount.set(value);
    }

    @Override
    public RxProperty<String> getCheckDate() {
        return checkDate;
    }

    @Override
    public void setCheckDate(String value) {
        checkDate.set(value);
    }

    @Override
    public RxProperty<String> getDetailJson() {
        return detailJson;
    }

    @Override
    public void setDetailJson(String value) {
        detailJson.set(value);
    }

    @Override
    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is checkCount, weekCount, checkDate, detailJson, queryKey; the Creator reads
     * them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes the Integer, so a null stored through set() on the getCheckCount or
        // getWeekCount property makes this throw.
        dest.writeInt(checkCount.get());
        dest.writeInt(weekCount.get());
        dest.writeString(checkDate.get());
        dest.writeString(detailJson.get());
        dest.writeString(queryKey);
    }
}
