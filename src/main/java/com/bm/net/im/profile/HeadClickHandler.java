/*
 * Bridges the IM kit's head-click hook to an IntentProvider, passing the context, user id and app
 * key through unchanged.
 */
package com.bm.net.im.profile;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.contact.IYWContactHeadClickCallback;

/**
 * Answers a tap on a chat head with the IntentProvider's intent (null: nothing opens).
 */
public class HeadClickHandler implements IYWContactHeadClickCallback {
    private final IntentProvider provider;

    public HeadClickHandler(IntentProvider provider) {
        this.provider = provider;
    }

    @Override
    public Intent getProfileIntent(Context context, String userId, String appKey) {
        // No fallback intent is built here; the provider's answer is returned as is.
        return provider.createIntent(context, userId, appKey);
    }
}
