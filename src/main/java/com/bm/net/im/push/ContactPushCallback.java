/*
 * PushListenerAdapter calls this once for every push, with the sender and message unchanged.
 */
package com.bm.net.im.push;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;

/**
 * Told of each pushed message with the contact who sent it.
 */
public interface ContactPushCallback {
    void handleContactMessage(IYWContact contact, YWMessage message);
}
