/*
 * Gson-mapped privilege group: a service name and its PrivilegeSubItem list read from the subitem
 * key.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipPrivilege {
    @SerializedName("service_name")
    public String serviceName;

    @SerializedName("subitem")
    public List<PrivilegeSubItem> subItem;
}
