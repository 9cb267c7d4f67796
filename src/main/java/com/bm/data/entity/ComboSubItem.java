/*
 * Three public string fields, with no accessors and no logic.
 */
package com.bm.data.entity;

/**
 * Sub item of a service package.
 */
public class ComboSubItem {
    public String id;
    public String subItem;
    public String remark;
}
