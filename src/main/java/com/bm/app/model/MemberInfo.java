package com.bm.app.model;

public class MemberInfo {
    public String id;
    public String name;
    public String phone;
    public String avatar;
    /**
     * Returned by ShopApi listVipCategories; level is text, not an ordinal.
     */
    public String level;
    public String email;
    public String class_id;
    public String creatdatetime;
    public String thumbnail_image;
    public String thumbnail_url;
    public String is_pub;
    public String serveName;
}
