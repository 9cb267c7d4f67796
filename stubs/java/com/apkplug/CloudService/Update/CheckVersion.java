// Stand-in for the apkplug cloud service (no server here): with no cloud, no plug-in has an update.
package com.apkplug.CloudService.Update;

import com.apkplug.CloudService.Bean.UpdateAppBean;
import com.apkplug.CloudService.Model.AppModel;
import com.apkplug.CloudService.Model.AppQueryModel;

import java.util.ArrayList;

public class CheckVersion {
    public void checkupdate(UpdateAppBean apps, VersionCallBack callback) {
        callback.onSuccess(0, new AppQueryModel<AppModel>(new ArrayList<AppModel>()));
    }
}
