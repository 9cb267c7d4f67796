/*
 * RxProperty backed by a BehaviorSubject whose current value can travel through a Parcel.
 * writeToParcel writes only the current value, and CREATOR, a ParcelableCreator, rebuilds a
 * property seeded with that value.
 */
package com.bm.presentation.Util;

import android.os.Parcel;
import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

import rx.subjects.BehaviorSubject;

public class ParcelableRxProperty<T extends Parcelable> extends RxProperty<T> implements Parcelable {

    protected ParcelableRxProperty(BehaviorSubject<T> value) {
        super(value);
    }

    /**
     * The empty form has no value until one is set, while createWithValue starts with the given
     * value.
     */
    public static <T extends Parcelable> ParcelableRxProperty<T> createEmpty() {
        return new ParcelableRxProperty<T>(BehaviorSubject.<T>create());
    }

    public static <T extends Parcelable> ParcelableRxProperty<T> createWithValue(T defaultValue) {
        return new ParcelableRxProperty<T>(BehaviorSubject.<T>create(defaultValue));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the current value is written, so subscribers and earlier values are not carried
        // across the parcel.
        dest.writeParcelable(this.get(), flags);
    }

    public static final Creator<ParcelableRxProperty> CREATOR = new ParcelableCreator();
}
