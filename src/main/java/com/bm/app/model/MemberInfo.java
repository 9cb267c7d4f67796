package com.bm.app.model;

public class MemberInfo {
    public String id;
    public String name;
    public String phone;
    public String avatar;
    /**
     * Returned by ShopApi getMemberInfo; level is text, not an ordinal.
     */
    public String level;
    public String email;
}
