// Stand-in for the apkplug cloud service (no server here): hears a plug-in download's progress and end.
package com.apkplug.CloudService.Download;

public interface AppDownloadCallBack {
    void onProgress(int progress, int total, String info);

    boolean onDownLoadSuccess(int channel, String filePath);

    void onFailure(int code, String message);
}
