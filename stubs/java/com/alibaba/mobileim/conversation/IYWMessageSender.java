// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.IWxCallback;

public interface IYWMessageSender {
    /**
     * Delivers at once through the in-process store, so the timeout (seconds) is never reached.
     * The callback, if any, gets the sent message or an error.
     */
    void sendMessage(YWMessage message, long timeout, IWxCallback callback);
}
