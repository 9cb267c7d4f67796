package com.bm.app.model;

/**
 * Key/value entry from CategoryApi getConfig; every value is a string whatever it holds.
 */
public class ConfigInfo {
    public String key;
    public String value;
    public String group;
    public String remark;
}
