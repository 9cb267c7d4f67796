package com.bm.app.api;

import com.bm.app.model.ItemInfo;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface ItemApi {
    Observable<UniResult<ItemInfo>> getItem(String id, int type);

    Observable<UniResult<Object>> deleteItem(String id);

    /**
     * Sends the whole ItemInfo, including its default kind and status.
     */
    Observable<UniResult<Object>> saveItem(ItemInfo info);
}
