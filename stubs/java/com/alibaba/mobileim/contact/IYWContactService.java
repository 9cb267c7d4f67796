// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.IWxCallback;

import java.util.List;

public interface IYWContactService {
    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);

    IYWCrossContactProfileCallback getCrossContactProfileCallback();

    void setContactHeadClickCallback(IYWContactHeadClickCallback callback);

    IYWContactHeadClickCallback getContactHeadClickCallback();

    /** Tells the screens to ask the profile provider again. */
    void notifyContactProfileUpdate(String userId, String appKey);

    void addProfileUpdateListener(Runnable listener);

    void removeProfileUpdateListener(Runnable listener);

    /**
     * Calls back with a Map<Long, IYWOnlineContact> (by position in the list): online while the
     * contact's account is logged in in this process.
     */
    void syncContactsOnlineStatus(List<IYWContact> contacts, IWxCallback callback);
}
