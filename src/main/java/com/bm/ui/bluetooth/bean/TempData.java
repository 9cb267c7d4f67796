package com.bm.ui.bluetooth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One thermometer reading in °C.
 */
public class TempData implements Parcelable, Serializable {
    public double temperature;

    public TempData() {
    }

    public TempData(double temperature) {
        this.temperature = temperature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(temperature);
    }

    public static final Parcelable.Creator<TempData> CREATOR = new Parcelable.Creator<TempData>() {
        @Override
        public TempData createFromParcel(Parcel source) {
            return new TempData(source.readDouble());
        }

        @Override
        public TempData[] newArray(int size) {
            return new TempData[size];
        }
    };

    @Override
    public String toString() {
        return "TempData{temperature=" + temperature + '}';
    }
}
