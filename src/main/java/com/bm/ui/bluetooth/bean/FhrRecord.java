/*
 * Holds one heart-rate value with its wave bytes and optional sound bytes. It is parcelled as an
 * int followed by two byte arrays, read back in the same order.
 */
package com.bm.ui.bluetooth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FhrRecord implements Parcelable, Serializable {
    public int fhr;
    public byte[] wave;
    public byte[] sound;

    public FhrRecord() {

    }

    /**
     * Leaves sound null, which still parcels correctly.
     */
    public FhrRecord(int fhr, byte[] wave) {
        this.fhr = fhr;
        this.wave = wave;
    }

    public FhrRecord(int fhr, byte[] wave, byte[] sound) {
        this.fhr = fhr;
        this.wave = wave;
        this.sound = sound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fhr);
        // Parcel writes a null array as length -1, and createByteArray turns that back into null,
        // so a missing wave or sound survives the round trip.
        dest.writeByteArray(wave);
        dest.writeByteArray(sound);
    }

    public static final Parcelable.Creator<FhrRecord> CREATOR = new Parcelable.Creator<FhrRecord>() {
        @Override
        public FhrRecord createFromParcel(Parcel source) {
            // Reads fhr, then wave, then sound, mirroring writeToParcel.
            return new FhrRecord(source.readInt(), source.createByteArray(), source.createByteArray());
        }

        @Override
        public FhrRecord[] newArray(int size) {
            return new FhrRecord[size];
        }
    };
}
