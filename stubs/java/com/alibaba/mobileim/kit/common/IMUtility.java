// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.kit.common;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;

public final class IMUtility {
    private IMUtility() {
    }

    /**
     * The profile the app's profile provider gives for the contact, or null when it has none
     * (yet).
     */
    public static IYWContact getContactProfileInfo(String userId, String appKey) {
        IYWCrossContactProfileCallback callback =
                YWAPI.getIMKitInstance().getContactService().getCrossContactProfileCallback();
        return callback == null ? null : callback.getContactProfile(userId, appKey);
    }
}
