// Stand-in for the apkplug cloud service (no server here): hears a plug-in's group variables.
package com.apkplug.CloudService.AppPlugVar;

import java.util.Map;

public interface AppPlugVarCallBack {
    void onSuccess(Map vars);

    void onFailure(int code, String message);
}
