/*
 * Declares one RxJava call that returns a page of CogNews entries for the given Page.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.CogNews;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface ICogNewsDataSource extends DontProguard {
    Observable<UniResult<CogNews>> cogNews(Page page);
}
