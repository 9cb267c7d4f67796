// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim;

/**
 * Login data; there is no IM server, so the password is not checked.
 */
public class YWLoginParam {
    private final String userId;
    private final String appKey;

    public YWLoginParam(String userId, String password, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }
}
