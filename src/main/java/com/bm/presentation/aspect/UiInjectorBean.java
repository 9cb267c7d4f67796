/*
 * Default injector bean whose inject() delegates to a preparation step with an empty body, so
 * calling it changes nothing.
 */
package com.bm.presentation.aspect;

import android.content.Context;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class UiInjectorBean implements UiInjector {
    /**
     * Supplied by root-context injection, or assigned directly by ContextInjectorBean.
     */
    @RootContext
    protected Context context;

    @Override
    public void inject() {
        prepareInjection();
    }

    private void prepareInjection() {
    }
}
