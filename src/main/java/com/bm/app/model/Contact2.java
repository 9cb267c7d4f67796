/*
 * Public string fields only; gender, status, type and virtualMoney arrive as text.
 * ContactApi.listContacts returns these a page at a time.
 */
package com.bm.app.model;

/**
 * Contact (doctor relation) as the screens read it.
 */
public class Contact2 {
    public String id;
    public String username;
    public String realname;
    public String mail;
    public String gender;
    public String voipAccount;
    public String headUrl;
    public String headPath;
    public String type;
    public String phone;
    public String group;
    public String status;
    public String extra;
    public String technical;
    public String deptName;
    public String hospitalName;
    public String goodAt;
    public String descr;
    public String visitingTime;
    public String virtualMoney;
    public String unit;
    public String userId;
}
