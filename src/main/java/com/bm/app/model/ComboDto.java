/*
 * Public fields, all of them strings except vipset, which nests a VipsetItem parameterised by
 * OrderInfo.
 */
package com.bm.app.model;

import com.bm.data.entity.VipsetItem;

/**
 * Purchased service package (order) as the screens read it.
 */
public class ComboDto {
    public String id;
    public String orderNo;
    public String orderTime;
    public String orderPayNo;
    public String paid;
    public String payClass;
    public String phone;
    public String userId;
    public String username;
    public String age;
    public String city;
    public String sid;
    public String babyBirthday;
    public String price;
    public String serviceName;
    public String imageUrl;
    public String imageName;
    public String hosiptalName;
    public String departName;
    public String vipsetPhone;
    /**
     * Price, paid, age and the time fields above are text, so callers parse them before comparing
     * or computing.
     */
    public VipsetItem<OrderInfo> vipset;
}
