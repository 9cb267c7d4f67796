/*
 * Stateless RxJava Func1 mapping an ApkplugCloudAgent to its getAppSearch result; the single
 * static instance is shared because the function holds no state.
 */
package com.bm.cloud;

import com.apkplug.CloudService.ApkplugCloudAgent;

import rx.functions.Func1;

final class AppSearchGetter implements Func1 {
    private static final AppSearchGetter instance = new AppSearchGetter();

    private AppSearchGetter() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object agent) {
        return ((ApkplugCloudAgent) agent).getAppSearch();
    }
}
