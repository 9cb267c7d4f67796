package com.bm.app.model;

/**
 * Key/value entry from CategoryApi listVipPrices; every value is a string whatever it holds.
 */
public class ConfigInfo {
    public String key;
    public String value;
    public String group;
    public String remark;
    public String mainId;
    public String priceId;
    public String name;
    public String price;
}
