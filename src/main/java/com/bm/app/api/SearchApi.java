/*
 * Declares calls to list a user's baby shares, upload share files with optional progress
 * listeners, and commit a share built from separate string fields.
 */
package com.bm.app.api;

import com.bm.app.model.BabyShareDto;
import com.bm.callback.ProgressListener;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import rx.Observable;

public interface SearchApi {
    Observable<UniResult<BabyShareDto>> listBabyShares(String u_id);

    /**
     * The upload result comes back as a raw Map inside UniResultSingleData.
     */
    Observable<UniResultSingleData<Map>> uploadShareFiles(String[] files, ProgressListener... progress);

    Observable<UniResultSingleData<BabyShareDto>> commitShare(String s_id, String u_id, String s_title, String s_content, String s_video, String s_thumb, String s_thumb_x, String s_thumb_y);
}
