// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.IWxCallback;
import com.alibaba.mobileim.conversation.YWMessageStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class YWContactServiceImpl implements IYWContactService {
    private final List<Runnable> profileUpdateListeners = new CopyOnWriteArrayList<>();
    private IYWCrossContactProfileCallback profileCallback;
    private IYWContactHeadClickCallback headClickCallback;

    @Override
    public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
        profileCallback = callback;
    }

    @Override
    public IYWCrossContactProfileCallback getCrossContactProfileCallback() {
        return profileCallback;
    }

    @Override
    public void setContactHeadClickCallback(IYWContactHeadClickCallback callback) {
        headClickCallback = callback;
    }

    @Override
    public IYWContactHeadClickCallback getContactHeadClickCallback() {
        return headClickCallback;
    }

    @Override
    public void notifyContactProfileUpdate(String userId, String appKey) {
        for (Runnable listener : profileUpdateListeners) {
            listener.run();
        }
    }

    @Override
    public void addProfileUpdateListener(Runnable listener) {
        profileUpdateListeners.add(listener);
    }

    @Override
    public void removeProfileUpdateListener(Runnable listener) {
        profileUpdateListeners.remove(listener);
    }

    @Override
    public void syncContactsOnlineStatus(List<IYWContact> contacts, IWxCallback callback) {
        Map<Long, IYWOnlineContact> statuses = new LinkedHashMap<>();
        long position = 0;
        for (IYWContact contact : contacts) {
            final int status = YWMessageStore.isOnline(contact.getUserId(), contact.getAppKey())
                    ? IYWOnlineContact.ONLINE : IYWOnlineContact.OFFLINE;
            statuses.put(position++, () -> status);
        }
        // The result comes on the caller's thread before this method returns, worked out from
        // sessions in this process. The SDK answers later, after asking its server.
        if (callback != null) {
            callback.onSuccess(statuses);
        }
    }
}
