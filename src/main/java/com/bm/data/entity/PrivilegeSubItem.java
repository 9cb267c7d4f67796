/*
 * Gson-mapped sub-item of a privilege entry, with image URL, image name, sub-service name and a
 * remark read from the remark key.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

public class PrivilegeSubItem {
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("img_name")
    public String imgName;
    @SerializedName("sub_service_name")
    public String subServiceName;
    public String remark;
}
