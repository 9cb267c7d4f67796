/*
 * Holds a baby's fields as strings, birthday included. The public fields and their getters and
 * setters reach the same values, and nothing is validated.
 */
package com.bm.data.entity;

/**
 * Baby of the user.
 */
public class Baby {
    public String name;
    public String gender;
    public String birthday;
    public String head;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
