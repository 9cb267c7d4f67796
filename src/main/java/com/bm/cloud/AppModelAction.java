/*
 * Adapts an RxJava Action1 so that each emitted value, cast to AppModel, is passed to the stored
 * update callback's markUpdateAvailable.
 */
package com.bm.cloud;

import com.apkplug.CloudService.Model.AppModel;

import rx.functions.Action1;

final class AppModelAction implements Action1 {
    private final PluginManager.UpdateCallback target;

    private AppModelAction(PluginManager.UpdateCallback target) {
        this.target = target;
    }

    public static Action1 create(PluginManager.UpdateCallback target) {
        return new AppModelAction(target);
    }

    @Override
    public void call(Object model) {
        // A value that is not an AppModel throws ClassCastException here.
        this.target.markUpdateAvailable((AppModel) model);
    }
}
