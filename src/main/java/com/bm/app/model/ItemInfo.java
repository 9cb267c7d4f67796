package com.bm.app.model;

public class ItemInfo {
    public String id;
    public String name;
    public String icon;
    public String description;
    /**
     * Unless set, kind is 2 and status is 0, and saveNotification sends those defaults.
     */
    public int kind = 2;
    public int status = 0;
    public int sortOrder;
    public int circleType;
    public String time;
    public int flag;
    public int stage;
    public String phone;
}
