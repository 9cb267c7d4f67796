/*
 * Replaces the body of each @AspectInject-annotated, no-argument service() method in a com.bm
 * class that returns IBabyPlanDbService. The around advice never calls proceed. Instead it returns
 * the BabyPlanDbServiceImpl singleton bound to the application context. The static block builds
 * the aspect instance when the class loads, getInstance hands that instance out, and isInitialized
 * reports whether building it worked.
 */
package com.bm.presentation.aspect.babyplan;

import com.app.shell.BmApplication;
import com.bm.presentation.datasource.BabyPlanDbServiceImpl;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class BabyPlanDbAspect {
    public static final String pointcut = "execution(@com.bm.common.AspectInject com.bm.data.datasource.db.notification.IBabyPlanDbService com.bm..*.service())";
    public static BabyPlanDbAspect instance = null;
    /**
     * Keeps whatever initialize threw, so getInstance can attach it as the cause when instance is
     * still null.
     */
    private static Throwable initException;

    static {
        try {
            initialize();
        } catch (Throwable e) {
            initException = e;
        }
    }

    public static BabyPlanDbAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.babyPlan.BabyPlanNoticeDbDataSourceAspect", initException);
        } else {
            return instance;
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    private static void initialize() {
        instance = new BabyPlanDbAspect();
    }

    @Pointcut(pointcut)
    void serviceSet() {
    }

    @Around("serviceSet()")
    public Object aroundService(ProceedingJoinPoint pjp) throws Throwable {
        return BabyPlanDbServiceImpl.getInstance(BmApplication.getInstance().getApplicationContext());
    }
}
