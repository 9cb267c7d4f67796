// Stand-in for the apkplug cloud service (no server here): hears a plug-in search's answer.
package com.apkplug.CloudService.SearchApp;

import com.apkplug.CloudService.Model.AppModel;
import com.apkplug.CloudService.Model.AppQueryModel;

public interface AppSearchCallBack {
    void onSuccess(int code, AppQueryModel<AppModel> result);

    void onFailure(int code, String message);
}
