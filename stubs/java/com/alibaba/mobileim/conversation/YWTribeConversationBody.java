// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

/**
 * Body of a group conversation. This stand-in has one-to-one conversations only.
 */
public interface YWTribeConversationBody extends YWConversationBody {
    YWTribe getTribe();
}
