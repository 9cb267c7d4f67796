// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.contact;

import android.content.Context;
import android.content.Intent;

/**
 * Asked when a head in the chat is tapped; a non-null intent is started.
 */
public interface IYWContactHeadClickCallback {
    Intent getProfileIntent(Context context, String userId, String appKey);
}
