/*
 * Shared stateless push callback that forwards every contact and message pair unchanged to
 * OpenImManager.handleTransparentMessage; getInstance always returns the same eagerly built
 * object.
 */
package com.bm.service;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.bm.net.im.push.ContactPushCallback;

final class ContactMessageCallback implements ContactPushCallback {
    private static final ContactMessageCallback instance = new ContactMessageCallback();

    private ContactMessageCallback() {
    }

    public static ContactPushCallback getInstance() {
        return instance;
    }

    @Override
    public void handleContactMessage(IYWContact contact, YWMessage message) {
        OpenImManager.handleTransparentMessage(contact, message);
    }
}
