/*
 * Hands its pointcut to BaseAdvice and adds no members, so all of its behaviour comes from
 * BaseAdvice.
 */
package com.bm.presentation.view.advice;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

/**
 * Conversation list actions (CONVERSATION_FRAGMENT_OPERATION_POINTCUT): the app changes nothing here, so the IM kit's defaults apply.
 */
public class ConversationOperationAdvice extends BaseAdvice {

    public ConversationOperationAdvice(Pointcut pointcut) {
        super(pointcut);
    }
}
