// Stand-in for the apkplug cloud service (no server here): with no cloud, a plug-in's group has no variables.
package com.apkplug.CloudService.AppPlugVar;

import java.util.HashMap;

public class QueryAppPlugVar {
    public void queryGroupVar(String appid, AppPlugVarCallBack callback) {
        callback.onSuccess(new HashMap<String, String>());
    }
}
