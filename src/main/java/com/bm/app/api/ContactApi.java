/*
 * RxJava calls: one returns counts in a map keyed by strings, the other lists Contact2 entries a
 * page at a time.
 */
package com.bm.app.api;

import com.bm.app.model.Contact2;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import rx.Observable;

/**
 * The contact calls that the contact synchronisation needs.
 */
public interface ContactApi {
    Observable<UniResultSingleData<Map<String, Integer>>> countContacts(String userId);

    Observable<UniResult<Contact2>> listContacts(String userId, int page, int pageSize, boolean onlyRemote);
}
