// Stand-in for the apkplug cloud service (no server here): hands over a plug-in's local file as its download.
package com.apkplug.CloudService.Download;

import android.content.Context;

import com.apkplug.CloudService.Model.AppModel;

import java.io.File;
import java.io.IOException;

public class AppDownload {
    public void download(AppModel model, Context context, AppDownloadCallBack callback)
            throws IOException {
        File file = model.getLocation() == null ? null : new File(model.getLocation());
        if (file == null || !file.isFile()) {
            callback.onFailure(-1, "no download source for " + model.getBundlename());
            return;
        }
        int size = (int) file.length();
        callback.onProgress(size, size, file.getName());
        callback.onDownLoadSuccess(0, file.getAbsolutePath());
    }
}
