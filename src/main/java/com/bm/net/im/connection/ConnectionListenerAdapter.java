/*
 * Adapts the IM SDK's connection listener to a DisconnectCallback, passing the code and info
 * through untouched.
 */
package com.bm.net.im.connection;

import com.alibaba.mobileim.login.IYWConnectionListener;

/**
 * Passes the IM connection's disconnects (e.g. -3, kicked off) to a DisconnectCallback.
 */
public class ConnectionListenerAdapter implements IYWConnectionListener {
    /**
     * Must be given: onDisconnect calls it without a null check.
     */
    private final DisconnectCallback callback;

    public ConnectionListenerAdapter(DisconnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDisconnect(int code, String info) {
        callback.onDisconnected(code, info);
    }
}
