/*
 * Sets the base service's apiService from UserRepositoryBinder before calling the base onCreate,
 * and offers a builder for intents that start this class.
 */
package com.bm.service;

import android.content.Context;

import com.bm.data.repository.UserRepositoryBinder;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class HeartBeatService_
    extends HeartBeatService
{


    @Override
    public void onCreate() {
        // The order matters: the base onCreate runs with apiService already set.
        initInjectedFields();
        super.onCreate();
    }

    public static HeartBeatServiceBuilder builder(Context context) {
        return new HeartBeatServiceBuilder(context);
    }

    private void initInjectedFields() {
        apiService = UserRepositoryBinder.create(this);
    }

    public static class HeartBeatServiceBuilder
        extends ServiceIntentBuilder<HeartBeatServiceBuilder>
    {


        public HeartBeatServiceBuilder(Context context) {
            super(context, HeartBeatService_.class);
        }

    }

}
