package com.bm.app.model;

public class ProductInfo {
    public String id;
    public String name;
    public String imageUrl;
    /**
     * Returned by ConfigApi getProducts; price is text, as in ShopItem.
     */
    public String price;
    public String description;
    public String category;
}
