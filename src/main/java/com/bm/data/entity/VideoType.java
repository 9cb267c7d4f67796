/*
 * Holds one video category; all six values are Strings, level included. Each public field is also
 * reached through a getter and setter that read and write that same field, so both routes always
 * see each other's changes.
 */
package com.bm.data.entity;

/**
 * Category of the video library.
 */
public class VideoType {
    public String fid;
    public String id;
    public String level;
    public String name;
    public String relation;
    public String type;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
