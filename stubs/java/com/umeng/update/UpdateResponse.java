// Stand-in for the Umeng update service (not served): an offered newer version.
package com.umeng.update;

import android.content.Context;

public class UpdateResponse {
    final String version;
    final String updateLog;

    public UpdateResponse(String version, String updateLog) {
        this.version = version;
        this.updateLog = updateLog;
    }

    /** The prompt's text; installed: the new version's apk is already here. */
    public String a(Context context, boolean installed) {
        return (installed ? "新版本已下载，可直接安装: " : "发现新版本: ") + version + "\n\n" + updateLog;
    }
}
