/*
 * A plain holder of public fields; every value is a string, dates included, so readers parse them
 * themselves.
 */
package com.bm.app.model;

/**
 * Advertisement as the screens read it.
 */
public class AdvertisingDto {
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
