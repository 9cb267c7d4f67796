/*
 * Gson-mapped VIP service order as one flat record: buyer account data, order and payment numbers,
 * the bought package's name, id, phone and thumbnail parts, price, pay class, hospital and
 * department, order time, paid flag and baby birthday, all as strings except vipsetJson. Field
 * names differ from the JSON keys, so each mapping rests on its @SerializedName.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

public class VipServiceOrder {
    @SerializedName("orderId")
    public String id;

    @SerializedName("account_id")
    public String userId;

    @SerializedName("account_name")
    public String username;

    @SerializedName("account_phone")
    public String phone;

    @SerializedName("account_city")
    public String city;

    @SerializedName("account_age")
    public String age;

    @SerializedName("order_num")
    public String orderNo;

    @SerializedName("order_paynum")
    public String orderPayNo;

    @SerializedName("thumbnail_url")
    public String imageUrl;

    @SerializedName("thumbnail_image")
    public String imageName;

    @SerializedName("vipset_name")
    public String serviceName;

    @SerializedName("vipset_id")
    public String sid;

    @SerializedName("vipset_phone")
    public String vipsetPhone;

    @SerializedName("order_price")
    public String price;

    @SerializedName("pay_class")
    public String payClass;

    /**
     * Nested object; Gson reads the generic type from this declaration, so each vipset_subitem
     * entry is parsed as a ComboSubItem.
     */
    @SerializedName("vipset_json")
    public VipsetItem<ComboSubItem> vipsetJson;

    @SerializedName("hospital_name")
    public String hosiptalName;

    @SerializedName("department_name")
    public String departName;

    @SerializedName("creatdateime")
    public String orderTime;

    //是否已支付
    @SerializedName("is_pay")
    public String paid;

    //宝宝生日
    @SerializedName("baby_birthday")
    public String babyBirthday;
}
