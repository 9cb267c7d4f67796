// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.login;

/**
 * Told when the connection of the logged-in account ends, e.g. with code -3 when the same
 * account logs in elsewhere (kicked off).
 */
public interface IYWConnectionListener {
    void onDisconnect(int code, String info);
}
