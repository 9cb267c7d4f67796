/*
 * Declares one RxJava call that lists advertising entries for a numeric position.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.Advertising;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface IDiscoverDataSource extends DontProguard {
    Observable<UniResult<Advertising>> listAdvertising(int postion);
}
