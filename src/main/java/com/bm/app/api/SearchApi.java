package com.bm.app.api;

import com.bm.app.model.BabyShareDto;
import com.bm.callback.ProgressListener;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import rx.Observable;

public interface SearchApi {
    Observable<UniResult<BabyShareDto>> searchShare(String keyword);

    /**
     * Every filter, page and count included, is a String, so numbers must be converted first.
     */
    Observable<UniResultSingleData<BabyShareDto>> searchShareByFilters(
        String cognitionId,
        String babyId,
        String shareType,
        String authorId,
        String referredBy,
        String page,
        String count,
        String source
    );

    /**
     * listeners is varargs and may be left empty.
     */
    Observable<UniResultSingleData<Map>> submitSearch(String[] imageUrls, ProgressListener... listeners);
}
