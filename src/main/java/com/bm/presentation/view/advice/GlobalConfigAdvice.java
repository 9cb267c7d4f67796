/*
 * Hands its pointcut to BaseAdvice and adds no members, so all behaviour comes from BaseAdvice.
 */
package com.bm.presentation.view.advice;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

/**
 * IM kit global settings (YWSDK_GLOBAL_CONFIG_POINTCUT): the app changes nothing here, so the IM kit's defaults apply.
 */
public class GlobalConfigAdvice extends BaseAdvice {

    public GlobalConfigAdvice(Pointcut pointcut) {
        super(pointcut);
    }
}
