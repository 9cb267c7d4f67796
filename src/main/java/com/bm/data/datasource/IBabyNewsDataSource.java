/*
 * Declares baby-share calls as RxJava Observables: committing a share with its text, images and
 * type fields, listing shares by id, and uploading files.
 */
package com.bm.data.datasource;

import com.bm.callback.ProgressListener;
import com.bm.common.DontProguard;
import com.bm.data.entity.BabyShare;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import rx.Observable;

public interface IBabyNewsDataSource extends DontProguard {
    Observable<UniResultSingleData<BabyShare>> commit(String authorId,
                                                      String id, String content, String images, String sumbType,
                                                      String type, String habitId, String habitRuleId);
    Observable<UniResult<BabyShare>> listBabyByID(
            String id);
    /**
     * Returns a single raw Map rather than a typed entity; listeners may be empty.
     */
    Observable<UniResultSingleData<Map>> upload(String filePath[], ProgressListener... listeners);

}
