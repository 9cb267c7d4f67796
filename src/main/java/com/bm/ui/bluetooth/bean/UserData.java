/*
 * Builds a strategy's user snapshot from the app's UserInfo in one static step, leaving the
 * strategy free of the app's entity.
 */
package com.bm.ui.bluetooth.bean;

import com.bm.common.CommonUtils;
import com.bm.data.entity.UserInfo;

/**
 * What a device strategy may need to know of the user (body-composition scales reckon with
 * height, age and sex).
 */
public class UserData {
    public double height;
    public double weight;
    public String birthday;
    public String sex;

    public static UserData from(UserInfo info) {
        UserData data = new UserData();
        // A null info leaves every field at its default: 0 for the numbers, null for the strings.
        if (info != null) {
            data.height = CommonUtils.parseDoubleSafe(info.getHeight());
            data.weight = CommonUtils.parseDoubleSafe(info.getWeight());
            data.birthday = info.getUserbirthday();
            data.sex = info.getSex();
        }
        return data;
    }
}
