/*
 * Adapts the ContactProvider lookup onto OpenImManager.getContact. The owning manager and contact
 * service captured at creation are passed along with each call's account and user id, and that
 * method's result is returned unchanged.
 */
package com.bm.service;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.bm.net.im.contact.ContactProvider;

final class ContactResolver implements ContactProvider {
    private final OpenImManager owner;

    private final IYWContactService service;

    private ContactResolver(OpenImManager owner, IYWContactService service) {
        this.owner = owner;
        this.service = service;
    }

    public static ContactProvider create(OpenImManager owner, IYWContactService service) {
        return new ContactResolver(owner, service);
    }

    @Override
    public IYWContact fetchContact(String account, String userId) {
        return owner.getContact(service, account, userId);
    }
}
