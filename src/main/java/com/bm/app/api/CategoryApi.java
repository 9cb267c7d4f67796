package com.bm.app.api;

import com.bm.app.model.CategoryInfo;
import com.bm.app.model.ConfigInfo;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface CategoryApi {
    Observable<UniResult<ConfigInfo>> getConfig();

    /**
     * sortOrder is passed as a String, and all seven arguments are positional.
     */
    Observable<UniResult<Object>> saveConfig(String id, String key, String value, String group, String sortOrder, String remark, String associate);

    Observable<UniResult<CategoryInfo>> getCategories();
}
