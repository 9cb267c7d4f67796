/*
 * Gson-mapped VIP service category with an id, a display name read from class_name, thumbnail path
 * parts and publish data kept as strings. getServeImage turns the two thumbnail parts into one
 * image URL under a fixed host prefix, with append keeping a single slash at each join.
 */
package com.bm.data.entity;

import com.bm.common.CommonUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipCategory implements Serializable {

    public String class_id;
    @SerializedName("class_name")
    public String serveName;
    public String thumbnail_url;
    public String thumbnail_image;
    public String creatdatetime;
    public String is_pub;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    /**
     * Example: thumbnail_url upload/ and thumbnail_image a.png give the prefix plus /upload/a.png;
     * with both blank only the prefix is returned, never null.
     */
    public String getServeImage() {
        StringBuilder builder = new StringBuilder();
        builder.append("http://files.example");
        if (CommonUtils.isNotBlank(thumbnail_url))
            append(builder, thumbnail_url);
        if (CommonUtils.isNotBlank(thumbnail_image))
            append(builder, thumbnail_image);
        return builder.toString();
    }

    /**
     * Drops one trailing slash from the builder, then adds a slash unless url already starts with
     * one, so upload/ followed by a.png joins as upload/a.png.
     */
    private void append(StringBuilder builder, String url) {
        if (builder.toString().endsWith("/"))
            builder.delete(builder.length() - 1, builder.length());
        builder.append(!url.startsWith("/") ? "/" + url : url);
    }

    public String getCreatdatetime() {
        return creatdatetime;
    }

    public void setCreatdatetime(String creatdatetime) {
        this.creatdatetime = creatdatetime;
    }

    public String getIs_pub() {
        return is_pub;
    }

    public void setIs_pub(String is_pub) {
        this.is_pub = is_pub;
    }
}
