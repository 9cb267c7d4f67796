/*
 * Bridges the IM kit's profile lookup to a ContactProvider, returning its contact, or null, as is.
 */
package com.bm.net.im.contact;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;

/**
 * Answers the IM kit's profile requests from the app's contact provider.
 */
public class ProfileCallback implements IYWCrossContactProfileCallback {
    private final ContactProvider provider;

    public ProfileCallback(ContactProvider provider) {
        this.provider = provider;
    }

    @Override
    public IYWContact getContactProfile(String userId, String appKey) {
        // Passes userId as the first argument and appKey as the second, in the order they were
        // received.
        return provider.fetchContact(userId, appKey);
    }
}
