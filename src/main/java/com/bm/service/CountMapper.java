/*
 * Stateless singleton Func1 in the friend-count chain that reads the "count" value out of the
 * reply Map through ContactSyncService.getCount.
 */
package com.bm.service;

import java.util.Map;

import rx.functions.Func1;

final class CountMapper implements Func1<Map,Integer> {
    private static final CountMapper INSTANCE = new CountMapper();

    private CountMapper() {
    }

    public static Func1<Map, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer call(Map map) {
        return ContactSyncService.getCount(map);
    }
}
