package com.bm.ui.bluetooth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One scale reading in kg. extra holds the body-composition values of scales that measure them, as
 * a Map of String to Integer (calorie, fat, visceralfat, muscle, water, bone).
 */
public class WtData implements Parcelable, Serializable {
    public double weight;
    public Object extra;

    public WtData() {
    }

    public WtData(double weight, Object extra) {
        this.weight = weight;
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(weight);
        dest.writeSerializable((Serializable) extra);
    }

    public static final Parcelable.Creator<WtData> CREATOR = new Parcelable.Creator<WtData>() {
        @Override
        public WtData createFromParcel(Parcel source) {
            return new WtData(source.readDouble(), source.readSerializable());
        }

        @Override
        public WtData[] newArray(int size) {
            return new WtData[size];
        }
    };

    @Override
    public String toString() {
        return "WtData{weight=" + weight + ", extra=" + extra + '}';
    }
}
