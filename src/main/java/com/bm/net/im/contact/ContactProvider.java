/*
 * Answers one lookup per call; the result goes back to the IM kit through ProfileCallback.
 */
package com.bm.net.im.contact;

import com.alibaba.mobileim.contact.IYWContact;

/**
 * Looks up the IM profile of a user for the chat screens.
 */
public interface ContactProvider {
    IYWContact fetchContact(String account, String userId);
}
