/*
 * RxJava Func2 that takes an AppModel first and a QueryAppPlugVar second, as a zip step would
 * supply them, and returns the PluginManager's createVarQuery result for the pair.
 */
package com.bm.cloud;

import com.apkplug.CloudService.AppPlugVar.QueryAppPlugVar;
import com.apkplug.CloudService.Model.AppModel;

import rx.functions.Func2;

final class QueryCombiner implements Func2 {
    private final PluginManager service;

    private QueryCombiner(PluginManager service) {
        this.service = service;
    }

    public static Func2 create(PluginManager service) {
        return new QueryCombiner(service);
    }

    @Override
    public Object call(Object model, Object plugVar) {
        return this.service.createVarQuery((AppModel) model, (QueryAppPlugVar) plugVar);
    }
}
