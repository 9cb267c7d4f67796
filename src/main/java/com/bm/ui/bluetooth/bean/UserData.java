package com.bm.ui.bluetooth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.CommonUtils;
import com.bm.data.entity.UserInfo;

/**
 * What a device strategy may need to know of the user (body-composition scales reckon with
 * height, age and sex).
 */
public class UserData implements Parcelable {
    public double height;
    public double weight;
    public String birthday;
    public String sex;

    public static UserData from(UserInfo info) {
        UserData data = new UserData();
        if (info != null) {
            data.height = CommonUtils.parseDoubleSafe(info.getHeight());
            data.weight = CommonUtils.parseDoubleSafe(info.getWeight());
            data.birthday = info.getUserbirthday();
            data.sex = info.getSex();
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(height);
        dest.writeDouble(weight);
        dest.writeString(birthday);
        dest.writeString(sex);
    }

    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            UserData data = new UserData();
            data.height = source.readDouble();
            data.weight = source.readDouble();
            data.birthday = source.readString();
            data.sex = source.readString();
            return data;
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
