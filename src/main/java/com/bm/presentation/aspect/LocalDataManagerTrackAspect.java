/*
 * Logs every method execution on LocalDataManager through Log.wtf. It records the method name and
 * a millisecond timestamp before the call, then the end time and elapsed milliseconds after it. A
 * static initializer builds the single instance.
 */
package com.bm.presentation.aspect;

import android.util.Log;

import com.bm.util.DateUtils;

import java.util.Date;

import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.NoAspectBoundException;

@Aspect
public class LocalDataManagerTrackAspect {
    public static LocalDataManagerTrackAspect INSTANCE = null;
    private static final String TAG = "LocalDataManagerTrackAspect";
    /**
     * Matches all methods of LocalDataManager, whatever their visibility, return type or
     * arguments.
     */
    private static final String pointcut = "execution(* com.bm.data.LocalDataManager.*(..))";

    public static LocalDataManagerTrackAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.LocalDataManagerTrackAspect", initError);
        }
        return INSTANCE;
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    private static void createInstance() {
        INSTANCE = new LocalDataManagerTrackAspect();
    }

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    @org.aspectj.lang.annotation.Pointcut(value = pointcut)
    public void allMethod() {}

    @Around(value = "allMethod()")
    public Object aroundCall(org.aspectj.lang.ProceedingJoinPoint jp) throws Throwable {
        String name = jp.getSignature().getName();
        Date start = new Date();
        // Log.wtf is used, so these entries are logged at the assert level.
        Log.wtf(TAG, String.format("%s before call@%s", name, DateUtils.formatDateTimeMillisAlt(start)));

        // If the method throws, the exception propagates and the second log line is skipped.
        Object retVal = jp.proceed();

        Date end = new Date();
        // Elapsed time is end minus start in milliseconds; 1000 and 1045 give 45.
        Log.wtf(TAG, String.format("%s called@%s, 耗时:%d毫秒", name, DateUtils.formatDateTimeMillisAlt(end), end.getTime() - start.getTime()));
        return retVal;
    }
}
