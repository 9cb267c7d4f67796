/*
 * Implementations must return a message, because MessageLifeCycleAdapter hands the returned one
 * straight back to the IM kit.
 */
package com.bm.net.im.message;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

/**
 * Sees each message before it is sent; the message it returns is the one sent.
 */
public interface MessageInterceptor {
    YWMessage intercept(YWConversation conversation, YWMessage message);
}
