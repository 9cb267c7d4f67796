/*
 * Intercepts each @AspectInject-annotated, no-argument service() method in a com.bm class whose
 * return type is IBabyPlanNotificationDbService, and answers the call with the
 * BabyPlanNotificationDbServiceImpl singleton, so the intercepted body never runs. The aspect
 * instance is created in the static block. A failure there is kept and reported when getInstance
 * finds no instance.
 */
package com.bm.presentation.aspect.babyplan;

import com.app.shell.BmApplication;
import com.bm.presentation.datasource.BabyPlanNotificationDbServiceImpl;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class BabyPlanNotificationDbAspect {
    public static final String pointcut = "execution(@com.bm.common.AspectInject com.bm.data.datasource.db.notification.IBabyPlanNotificationDbService com.bm..*.service())";
    public static BabyPlanNotificationDbAspect instance = null;
    private static Throwable initException;

    static {
        try {
            initialize();
        } catch (Throwable e) {
            initException = e;
        }
    }

    public static BabyPlanNotificationDbAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.babyPlan.BabyPlanNotificationDbDataSourceAspect", initException);
        } else {
            return instance;
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    private static void initialize() {
        instance = new BabyPlanNotificationDbAspect();
    }

    @Pointcut(pointcut)
    void serviceSet() {
    }

    @Around("serviceSet()")
    public Object aroundService(ProceedingJoinPoint pjp) throws Throwable {
        // getInstance runs on every intercepted call, which also replaces the context that the
        // implementation stores for asset access.
        return BabyPlanNotificationDbServiceImpl.getInstance(BmApplication.getInstance().getApplicationContext());
    }
}
