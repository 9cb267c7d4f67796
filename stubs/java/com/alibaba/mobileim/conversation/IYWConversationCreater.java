// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;

public interface IYWConversationCreater {
    YWConversation createConversationIfNotExist(IYWContact contact);
}
