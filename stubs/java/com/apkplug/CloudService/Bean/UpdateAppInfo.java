// Stand-in for the apkplug cloud service (no server here): one installed plug-in in an update check.
package com.apkplug.CloudService.Bean;

import org.osgi.framework.Bundle;

public class UpdateAppInfo {
    private final String symbolicName;
    private final String version;

    private UpdateAppInfo(String symbolicName, String version) {
        this.symbolicName = symbolicName;
        this.version = version;
    }

    public static UpdateAppInfo createUpdateAppInfo(Bundle bundle) {
        return new UpdateAppInfo(bundle.getSymbolicName(), bundle.getVersion().toString());
    }
}
