// Stand-in for the apkplug cloud service (no server here): hears the plug-ins that have an update.
package com.apkplug.CloudService.Update;

import com.apkplug.CloudService.Model.AppModel;
import com.apkplug.CloudService.Model.AppQueryModel;

public interface VersionCallBack {
    void onSuccess(int code, AppQueryModel<AppModel> result);

    void onFailure(int code, String message);
}
