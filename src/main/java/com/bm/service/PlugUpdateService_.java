/*
 * Sets plugManager to the CloudServiceImpl instance and calls init() before the base onCreate
 * runs, and offers an intent builder for this class.
 */
package com.bm.service;

import android.content.Context;

import com.bm.cloud.CloudServiceImpl;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class PlugUpdateService_
    extends PlugUpdateService
{


    @Override
    public void onCreate() {
        initInjectedFields();
        super.onCreate();
    }

    public static PlugUpdateServiceBuilder builder(Context context) {
        return new PlugUpdateServiceBuilder(context);
    }

    private void initInjectedFields() {
        plugManager = CloudServiceImpl.getInstance(this);
        // init() runs after plugManager is assigned, so it can rely on that field.
        init();
    }

    public static class PlugUpdateServiceBuilder
        extends ServiceIntentBuilder<PlugUpdateServiceBuilder>
    {


        public PlugUpdateServiceBuilder(Context context) {
            super(context, PlugUpdateService_.class);
        }

    }

}
