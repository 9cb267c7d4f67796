/*
 * Stateless RxJava Func1 that maps an ApkplugCloudAgent to the result of its getAppPlugVar call;
 * one shared instance serves every caller.
 */
package com.bm.cloud;

import com.apkplug.CloudService.ApkplugCloudAgent;

import rx.functions.Func1;

final class AppPlugVarGetter implements Func1 {
    private static final AppPlugVarGetter instance = new AppPlugVarGetter();

    private AppPlugVarGetter() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object agent) {
        return ((ApkplugCloudAgent) agent).getAppPlugVar();
    }
}
