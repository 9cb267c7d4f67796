// Stand-in for the apkplug plug-in framework (not served): what installBundleFile installs.
package org.apkplug.Bundle;

public class InstallInfo {
    // kept for the app's calls: this stand-in installs every file as a bundle, unchecked
    public boolean isCheckVersion;
    public boolean isInstallAPK;
    private String apkFilePath;

    public void setApkFilePath(String apkFilePath) {
        this.apkFilePath = apkFilePath;
    }

    public String getApkFilePath() {
        return apkFilePath;
    }
}
