// Stand-in for the apkplug cloud service (no server here): the installed plug-ins an update check asks about.
package com.apkplug.CloudService.Bean;

import java.util.List;

public class UpdateAppBean {
    public void setApps(List<UpdateAppInfo> apps) {
    }
}
