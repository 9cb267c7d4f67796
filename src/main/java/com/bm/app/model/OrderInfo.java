/*
 * Service item entry emitted by ShopApi listServiceItems, with every field held as a String.
 */
package com.bm.app.model;

public class OrderInfo {
    public String id;
    public String orderNo;
    public String status;
    public String subItem;
    public String remark;
}
