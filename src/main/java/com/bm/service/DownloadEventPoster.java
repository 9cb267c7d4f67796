/*
 * Replacement download callback for the Umeng update agent that posts each result on the default
 * EventBus as an UmengUpdateEvent.
 */
package com.bm.service;

import android.content.Context;

import com.bm.data.entity.event.UmengUpdateEvent;
import com.umeng.update.UpdateResponse;

import de.greenrobot.event.EventBus;

import java.io.File;

public class DownloadEventPoster extends com.umeng.update.c {
    @Override
    public void a(Context context, UpdateResponse updateInfo, boolean isSilent, File file) {
        // The path is sent only for silent updates; otherwise null is sent and file is never read,
        // so it may be null then.
        String filePath = isSilent ? file.getAbsolutePath() : null;
        EventBus.getDefault().post(new UmengUpdateEvent(updateInfo, isSilent, filePath));
    }
}
