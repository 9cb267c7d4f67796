/*
 * Declares calls that list video types as ProductInfo and list the videos of one type, page by
 * page, as ServiceItemEntity.
 */
package com.bm.app.api;

import com.bm.app.model.ProductInfo;
import com.bm.app.model.ServiceItemEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface ConfigApi {
    Observable<UniResult<ProductInfo>> listVideoTypes();

    Observable<UniResult<ServiceItemEntity>> listVideos(Object videoType, Page page);
}
