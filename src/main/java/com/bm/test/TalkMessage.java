/*
 * A serializable message record with public fields, plus bean accessors for some of them. A new
 * instance starts with status 1 and sent holding the string "false".
 */
package com.bm.test;

import java.io.Serializable;

public class TalkMessage implements Serializable {

    public String uid;
    public String sender;
    public String content;
    public String time;
    public String extra;
    public int status = 1;
    /**
     * The sender, read and type fields have no accessors in this class and are reached through the
     * public fields.
     */
    public boolean read;
    public int type;
    /**
     * This field is a string rather than a boolean, and setSent stores any string without checking
     * it.
     */
    public String sent = "false";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSent() {
        return sent;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
