/*
 * DiagnosisInfoMapper subclass built only via create, which keeps an Android Context and invokes
 * the empty init hook. setContext replaces that context and invokes init again. Mapping is
 * inherited unchanged.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextDiagnosisInfoMapper extends DiagnosisInfoMapper {

    public static ContextDiagnosisInfoMapper create(Context context) {
        return new ContextDiagnosisInfoMapper(context);
    }

    private Context context;

    private ContextDiagnosisInfoMapper(Context context) {
        this.context = context;
        init();
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
