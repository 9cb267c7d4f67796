/*
 * Device record used by DeviceApi. Until set, connected is false, enabled is true and status is 0.
 */
package com.bm.app.model;

public class DeviceInfo {
    public String id;
    public String name;
    public String mac;
    public String imageUrl;
    public String model;
    public boolean connected = false;
    public boolean enabled = true;
    public int status = 0;
    public String eid;
    public String desc;
    public int type;
    public String phone;
    public boolean checked;
    public boolean selected;
}
