// Stand-in for the apkplug cloud service (no server here): a plug-in as the service describes it; location is its local file.
package com.apkplug.CloudService.Model;

public class AppModel {
    private final String appid;
    private final String appname;
    private final String bundlename;
    private final String bundlevarsion;
    private final String iconurl;
    private final String location;

    public AppModel(String appid, String appname, String bundlename, String bundlevarsion,
            String iconurl, String location) {
        this.appid = appid;
        this.appname = appname;
        this.bundlename = bundlename;
        this.bundlevarsion = bundlevarsion;
        this.iconurl = iconurl;
        this.location = location;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppname() {
        return appname;
    }

    public String getBundlename() {
        return bundlename;
    }

    public String getBundlevarsion() {
        return bundlevarsion;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getLocation() {
        return location;
    }
}
