/*
 * Declares one call that fetches CogNewsModel news page by page.
 */
package com.bm.app.api;

import com.bm.app.model.CogNewsModel;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface StatApi {
    Observable<UniResult<CogNewsModel>> fetchCogNews(Page page);
}
