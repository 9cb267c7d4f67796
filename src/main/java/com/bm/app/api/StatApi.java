package com.bm.app.api;

import com.bm.app.model.CogNewsModel;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface StatApi {
    /**
     * Paged only by the Page argument, with no id filter.
     */
    Observable<UniResult<CogNewsModel>> getCogNews(Page page);
}
