/*
 * Captures the generic type UniResult<CogNews> as a Gson type token, so the disk cache can rebuild
 * cached values with their element type.
 */
package com.bm.data.datasource.disk.cognews;

import com.bm.data.entity.CogNews;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class CogNewsResultType extends TypeToken<UniResult<CogNews>> {
    final CogNewsWebDataSource dataSource;

    CogNewsResultType(CogNewsWebDataSource self) {
        this.dataSource = self;
    }
}
