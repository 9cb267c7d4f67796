// Stand-in for the apkplug cloud service (no server here): one installed plug-in in an update check.
package com.apkplug.CloudService.Bean;

import org.osgi.framework.Bundle;

public class UpdateAppInfo {
    private UpdateAppInfo() {
    }

    public static UpdateAppInfo createUpdateAppInfo(Bundle bundle) {
        return new UpdateAppInfo();
    }
}
