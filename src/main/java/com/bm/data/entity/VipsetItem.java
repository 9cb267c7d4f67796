/*
 * Generic Gson holder for a set name and its T-typed sub-item list; both stay null when the JSON
 * omits them.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipsetItem<T> {
    @SerializedName("vipset_name")
    public String vipsetName = null;

    @SerializedName("vipset_subitem")
    public List<T> vipsetSubitem = null;
}
