package com.bm.app.model;

public class ItemInfo {
    public String id;
    public String name;
    public String icon;
    public String description;
    /**
     * Unless set, kind is 2 and status is 0, and saveItem sends those defaults.
     */
    public int kind = 2;
    public int status = 0;
    public int sortOrder;
}
