/*
 * Single-method listener that ConnectionListenerAdapter calls on every disconnect.
 */
package com.bm.net.im.connection;

/**
 * Told when the IM connection drops, with the SDK's code and description.
 */
public interface DisconnectCallback {
    void onDisconnected(int code, String description);
}
