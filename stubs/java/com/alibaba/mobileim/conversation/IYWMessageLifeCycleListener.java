// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

/**
 * Sees each message of the logged-in account before it is sent; the message returned is the one
 * sent.
 */
public interface IYWMessageLifeCycleListener {
    YWMessage onBeforeSend(YWConversation conversation, YWMessage message);
}
