/*
 * AspectJ aspect wrapping HeartRateDbDataSource.service() methods annotated with AspectInject in
 * any com.bm subpackage. The around advice never calls proceed, so the annotated body is skipped
 * and callers receive the HeartRateDbServiceImpl built from the application context. The static
 * block creates the single aspect instance when the class loads. If that throws, the cause is kept
 * and getInstance reports it inside NoAspectBoundException.
 */
package com.bm.presentation.heart;

import com.app.shell.BmApplication;
import com.bm.presentation.datasource.HeartRateDbServiceImpl;

import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class HeartDbDataSourceAspect {
    /**
     * Matches only a parameterless method named service, of any return type.
     */
    public static final String pointcut = "execution(@com.bm.common.AspectInject * com.bm..*.HeartRateDbDataSource.service())";

    private static Throwable initFailureCause;
    public static HeartDbDataSourceAspect instance = null;

    static {
        try {
            createInstance();
        } catch (Throwable _t) {
            initFailureCause = _t;
        }
    }

    public static HeartDbDataSourceAspect getInstance() {
        if (null == instance) {
            throw new org.aspectj.lang.NoAspectBoundException("com.bm.presentation.aspect.heart.HeartDbDataSourceAspect", initFailureCause);
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    private static void createInstance() {
        instance = new HeartDbDataSourceAspect();
    }

    @Pointcut(value = pointcut)
    void servicePointcut() {}

    @Around(value = "servicePointcut()")
    public Object provideService(org.aspectj.lang.ProceedingJoinPoint pjp) throws Throwable{
        BmApplication application = BmApplication.getInstance();
        return HeartRateDbServiceImpl.getInstance(application.getApplicationContext());
    }
}
