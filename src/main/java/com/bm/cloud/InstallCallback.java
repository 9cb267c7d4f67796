/*
 * Stateless installCallback that forwards each install result code and its Bundle to
 * PluginManager.logInstallResult, through one shared instance.
 */
package com.bm.cloud;

import org.apkplug.Bundle.installCallback;
import org.osgi.framework.Bundle;

final class InstallCallback implements installCallback {
    private static final InstallCallback instance = new InstallCallback();

    private InstallCallback() {
    }

    public static installCallback getInstance() {
        return instance;
    }

    @Override
    public void callback(int result, Bundle bundle) {
        PluginManager.logInstallResult(result, bundle);
    }
}
