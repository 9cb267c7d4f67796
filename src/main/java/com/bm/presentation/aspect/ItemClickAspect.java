/*
 * Passes item-click calls straight through and offers a reflective field reader. The pointcut
 * string names a chat presenter's onItemClick.
 */
package com.bm.presentation.aspect;

import com.bm.common.CommonUtils;

import java.lang.reflect.Field;

import org.aspectj.lang.ProceedingJoinPoint;

public class ItemClickAspect {
    private static final String onItemClickPointcut = "execution(public * com.alibaba.mobileim.kit.chat.presenter.NormalChattingDetailPresenter.onItemClick(..))";

    public void onItemClickAdvice() {
    }

    public Object aroundItemClick(ProceedingJoinPoint pjp) throws Throwable {
        // Proceeds with the original call and returns its result unchanged.
        Object result = pjp.proceed();
        return result;
    }

    /**
     * Looks only among fields declared on the target's own runtime class. On any exception the
     * trace is printed and null is returned.
     */
    private <T> T getFieldValue(Object target, String fieldName) {
        T value = null;
        try {
            //获取属性
            Field field = target.getClass().getDeclaredField(fieldName);
            //获取属性的值
            value = CommonUtils.cast(field.get(target));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
