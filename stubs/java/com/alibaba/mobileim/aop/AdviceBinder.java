// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

/**
 * Records the app's advice class for each pointcut; the chat screens and notifications create
 * and consult them.
 */
public final class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> advices = new EnumMap<>(PointCutEnum.class);

    private AdviceBinder() {
    }

    public static synchronized void bindAdvice(PointCutEnum pointcut, Class<?> adviceClass) {
        advices.put(pointcut, adviceClass);
    }

    /**
     * A new instance of the advice bound to the pointcut, or null when none of the given type is
     * bound.
     */
    public static synchronized <T> T getAdvice(PointCutEnum pointcut, Class<T> type) {
        Class<?> adviceClass = advices.get(pointcut);
        if (adviceClass == null || !type.isAssignableFrom(adviceClass)) {
            return null;
        }
        try {
            return type.cast(adviceClass.getConstructor(Pointcut.class).newInstance(pointcut));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create advice " + adviceClass.getName(), e);
        }
    }
}
