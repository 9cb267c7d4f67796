/*
 * Names the user a contact action concerns, by uid, name and avatar; the no-argument constructor
 * leaves all three null.
 */
package com.bm.data.entity.im;

/**
 * User a contact action is about.
 */
public class ContactActionUserExtra {
    public String uid;
    public String name;
    public String avatar;

    public ContactActionUserExtra() {
    }

    public ContactActionUserExtra(String uid, String name, String avatar) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
    }
}
