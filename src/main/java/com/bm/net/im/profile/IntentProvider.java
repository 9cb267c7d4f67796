/*
 * HeadClickHandler calls this and returns its intent, null included, to the IM kit.
 */
package com.bm.net.im.profile;

import android.content.Context;
import android.content.Intent;

/**
 * Gives the screen to open when a head in the chat is clicked.
 */
public interface IntentProvider {
    Intent createIntent(Context context, String userId, String appKey);
}
