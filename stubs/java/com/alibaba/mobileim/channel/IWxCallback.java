// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.channel;

/**
 * Result of an IM call (login, logout, send, feedback, online status).
 */
public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);
}
