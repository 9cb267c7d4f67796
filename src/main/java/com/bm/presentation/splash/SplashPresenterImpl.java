/*
 * Hand-built SplashPresenter that takes an Android Context and wires the instance from
 * CloudServiceImpl.getInstance as its plugin manager, instead of annotation injection.
 */
package com.bm.presentation.splash;

import android.content.Context;

import com.bm.cloud.CloudServiceImpl;

public final class SplashPresenterImpl extends SplashPresenter {
    private Context boundContext;

    private SplashPresenterImpl(Context context) {
        boundContext = context;
        initDependencies();
    }

    public static SplashPresenterImpl create(Context context) {
        return new SplashPresenterImpl(context);
    }

    private void initDependencies() {

        super.dataManager = CloudServiceImpl.getInstance(boundContext);
        super.context = boundContext;
    }

    /**
     * Re-runs the wiring, so the manager and the base context both follow the new Context.
     */
    public void updateContext(Context context) {
        boundContext = context;
        initDependencies();
    }
}
