/*
 * Declares rx Observable calls to delete one notification, fetch a user's notifications page by
 * page, and save one, all as ItemInfo.
 */
package com.bm.app.api;

import com.bm.app.model.ItemInfo;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface ItemApi {
    Observable<UniResult<Object>> deleteNotification(String n_id);

    Observable<UniResult<ItemInfo>> fetchNotifications(String u_id, int page);

    Observable<UniResult<Object>> saveNotification(ItemInfo item);
}
