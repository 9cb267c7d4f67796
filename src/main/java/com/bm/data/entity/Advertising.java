/*
 * Holds an advertisement's fields as public strings, dates included, with no accessors and no
 * checks.
 */
package com.bm.data.entity;

/**
 * Advertisement shown on the discover page.
 */
public class Advertising {
    public String id;
    public String attrId;
    public String name;
    public String image;
    public String url;
    public String type;
    public String createDate;
    public String publishDate;
    public String issuer;
}
