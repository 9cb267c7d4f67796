/*
 * Fixed IM contact whose four values are set once in the constructor and returned as given by the
 * IYWContact getters.
 */
package com.bm.net.im.contact;

import com.alibaba.mobileim.contact.IYWContact;

/**
 * IM contact made from the app's own data: account (user id + app key), avatar and name.
 */
public class AppContact implements IYWContact {
    private final String userId;
    private final String appKey;
    private final String avatar;
    private final String name;

    public AppContact(String userId, String appKey, String avatar, String name) {
        this.userId = userId;
        this.appKey = appKey;
        this.avatar = avatar;
        this.name = name;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    /**
     * The show name comes from name, the fourth constructor argument, not from the user id.
     */
    @Override
    public String getShowName() {
        return name;
    }

    /**
     * Returns avatar as given; a null avatar is returned as is.
     */
    @Override
    public String getAvatarPath() {
        return avatar;
    }
}
