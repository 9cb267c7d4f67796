/*
 * Stateless RxJava Func1 that maps an ApkplugCloudAgent to the object its getcheckupdate call
 * returns, through one shared instance.
 */
package com.bm.cloud;

import com.apkplug.CloudService.ApkplugCloudAgent;

import rx.functions.Func1;

final class CheckUpdateGetter implements Func1 {
    private static final CheckUpdateGetter instance = new CheckUpdateGetter();

    private CheckUpdateGetter() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object agent) {
        return ((ApkplugCloudAgent) agent).getcheckupdate();
    }
}
