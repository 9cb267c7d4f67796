/*
 * Bridges the IM kit's push listener to a ContactPushCallback, making one call per push with the
 * contact and message unchanged.
 */
package com.bm.net.im.push;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWPushListener;
import com.alibaba.mobileim.conversation.YWMessage;

/**
 * Passes each pushed message, with its sender, to a ContactPushCallback.
 */
public class PushListenerAdapter implements IYWPushListener {
    private final ContactPushCallback callback;

    public PushListenerAdapter(ContactPushCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPushMessage(IYWContact contact, YWMessage message) {
        // The callback is called without a null check, so one must be given to the constructor.
        callback.handleContactMessage(contact, message);
    }
}
