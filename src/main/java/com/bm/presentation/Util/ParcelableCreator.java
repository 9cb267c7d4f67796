package com.bm.presentation.Util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Parcelable creator.
 */
final class ParcelableCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createProperty(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createPropertyArray(size);
    }

    public ParcelableRxProperty createProperty(Parcel source) {
        // The value's class must be loadable by the app's class loader.
        return ParcelableRxProperty.createWithValue(source.readParcelable(ParcelableCreator.class.getClassLoader()));
    }

    /**
     * Returns an array of nulls of the given size, as Parcelable.Creator expects.
     */
    public ParcelableRxProperty[] createPropertyArray(int size) {
        return new ParcelableRxProperty[size];
    }
}
