/*
 * Privilege entry held in CategoryInfo items, with price kept as text rather than a number.
 */
package com.bm.app.model;

public class ShopItem {
    public String id;
    public String name;
    public String imageUrl;
    public String price;
    public String subServiceName;
    public String imgName;
    public String imgUrl;
    public String remark;
}
