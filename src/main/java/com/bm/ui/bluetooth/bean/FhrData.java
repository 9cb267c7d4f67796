/*
 * Holds one monitoring session as start and end times plus an ordered list of FhrRecord entries.
 * It is written to a Parcel as three serializable values and read back in the same order by
 * CREATOR.
 */
package com.bm.ui.bluetooth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FhrData implements Parcelable, Serializable {
    public Date startTime;
    public Date endTime;
    /**
     * Starts as an empty list so addData works after the no-argument constructor. The
     * three-argument constructor stores whatever list it is given, including null.
     */
    public List<FhrRecord> datas = new ArrayList<>();

    public FhrData() {

    }

    public FhrData(Date startTime, Date endTime, List<FhrRecord> datas) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.datas = datas;
    }

    public void addData(FhrRecord record) {
        datas.add(record);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
        // The list must be Serializable for this cast to succeed; an ArrayList is. The write order
        // must match the read order in createFromParcel.
        dest.writeSerializable((Serializable) datas);
    }

    public static final Parcelable.Creator<FhrData> CREATOR = new Parcelable.Creator<FhrData>() {
        @Override
        public FhrData createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first value read becomes startTime
            // and the second becomes endTime, matching the write order.
            return new FhrData((Date) source.readSerializable(), (Date) source.readSerializable(),
                    (List<FhrRecord>) source.readSerializable());
        }

        @Override
        public FhrData[] newArray(int size) {
            return new FhrData[size];
        }
    };
}
