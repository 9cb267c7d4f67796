/*
 * Carries the number and state of a ringing call; state is an int that reads 0 when never set, and
 * phone reads null.
 */
package com.bm.data.entity.event;

/**
 * Posted when a tracked phone call rings.
 */
public class PhoneEvent {
    public String phone;
    public int state;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
