/*
 * Public string fields only; count, isfree and publish_date are text and need parsing before
 * numeric or date use.
 */
package com.bm.app.model;

/**
 * Video as the screens read it.
 */
public class ServiceItemEntity {
    public String count;
    public String id;
    public String descripton;
    public String e_name;
    public String isfree;
    public String picture;
    public String publish_date;
    public String publish_type;
    public String title;
    public String url;
}
