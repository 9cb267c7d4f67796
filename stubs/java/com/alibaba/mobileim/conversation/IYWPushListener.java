// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;

/**
 * Gets each message that reaches the logged-in account, with its sender; commands (transparent
 * custom messages) come only here.
 */
public interface IYWPushListener {
    void onPushMessage(IYWContact contact, YWMessage message);
}
