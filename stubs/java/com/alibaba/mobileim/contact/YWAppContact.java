// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.contact;

/**
 * A contact known only by user id and app key; its name and avatar come from the app's profile
 * provider.
 */
public class YWAppContact implements IYWContact {
    private final String userId;
    private final String appKey;

    public YWAppContact(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getShowName() {
        return userId;
    }

    @Override
    public String getAvatarPath() {
        return null;
    }
}
