/*
 * Stateless singleton filter in the friend-count chain; through ContactSyncService.hasCount it
 * passes only a non-null Map that contains "count".
 */
package com.bm.service;

import java.util.Map;

import rx.functions.Func1;

final class HasCountFilter implements Func1<Map,Boolean> {
    private static final HasCountFilter INSTANCE = new HasCountFilter();

    private HasCountFilter() {

    }

    public static Func1<Map, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Map map) {
        return ContactSyncService.hasCount(map);
    }
}
