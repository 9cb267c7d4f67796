package com.bm.app.model;

public class ProductInfo {
    public String id;
    public String name;
    public String imageUrl;
    /**
     * Returned by ConfigApi listVideoTypes; price is text, as in ShopItem.
     */
    public String price;
    public String description;
    public String category;
    public String fid;
    public String level;
    public String relation;
    public String type;
}
