/*
 * Declares rx Observable calls for VIP prices as ConfigInfo, VIP privileges as CategoryInfo, and a
 * VIP purchase taking seven positional strings.
 */
package com.bm.app.api;

import com.bm.app.model.CategoryInfo;
import com.bm.app.model.ConfigInfo;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface CategoryApi {
    Observable<UniResult<ConfigInfo>> listVipPrices();

    Observable<UniResult<CategoryInfo>> listVipPrivileges();

    Observable<UniResult<Object>> buyVip(String s1, String s2, String s3, String s4, String s5, String s6, String s7);
}
