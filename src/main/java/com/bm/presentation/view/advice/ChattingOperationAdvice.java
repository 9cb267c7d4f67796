/*
 * Hands its pointcut to BaseAdvice and adds no members, so all behaviour comes from BaseAdvice.
 */
package com.bm.presentation.view.advice;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

/**
 * Chat page actions (CHATTING_FRAGMENT_OPERATION_POINTCUT): the app changes nothing here, so the IM kit's defaults apply.
 */
public class ChattingOperationAdvice extends BaseAdvice {

    public ChattingOperationAdvice(Pointcut pointcut) {
        super(pointcut);
    }
}
