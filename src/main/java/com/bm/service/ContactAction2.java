/*
 * Rx action that casts each emitted item to IYWContact and passes it, with the name, contact
 * service and tag captured at creation, to OpenImManager.cacheAndNotifyContact.
 */
package com.bm.service;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;

import rx.functions.Action1;

final class ContactAction2 implements Action1 {
    private final String name;

    private final IYWContactService service;

    private final String tag;

    private ContactAction2(String name, IYWContactService service, String tag) {
        this.name = name;
        this.service = service;
        this.tag = tag;
    }

    public static Action1 create(String name, IYWContactService service, String tag) {
        return new ContactAction2(name, service, tag);
    }

    @Override
    public void call(Object data) {
        // An item that is not an IYWContact throws ClassCastException here; null passes the cast.
        OpenImManager.cacheAndNotifyContact(name, service, tag, (IYWContact) data);
    }
}
