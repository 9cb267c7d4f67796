/*
 * Hands its pointcut to BaseAdvice and adds no members, so all behaviour comes from BaseAdvice.
 */
package com.bm.presentation.view.advice;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

/**
 * Conversation list look (CONVERSATION_FRAGMENT_UI_POINTCUT): the app changes nothing here, so the IM kit's defaults apply.
 */
public class ConversationUiAdvice extends BaseAdvice {

    public ConversationUiAdvice(Pointcut pointcut) {
        super(pointcut);
    }
}
