/*
 * Overrides annotated root() methods on Constants classes under com.bm so they return the device's
 * external storage directory path. A static initializer builds the single instance, and
 * getInstance throws with the recorded error if that failed.
 */
package com.bm.presentation.aspect;

import android.os.Environment;

import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.NoAspectBoundException;

@Aspect
public class ConstantsAspect {

    public static ConstantsAspect INSTANCE = null;
    /**
     * Matches only root() methods carrying AspectInject in a class named Constants in any com.bm
     * subpackage.
     */
    public static final String pointcutRoot = "execution(@com.bm.common.AspectInject * com.bm..*.Constants.root())";

    public static ConstantsAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.ConstantsAspect", initError);
        }
        return INSTANCE;
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    private static void createInstance() {
        INSTANCE = new ConstantsAspect();
    }

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    @org.aspectj.lang.annotation.Pointcut(value = pointcutRoot)
    void methodRoot() {
    }

    @Around(value = "methodRoot()")
    public Object aroundRoot(org.aspectj.lang.ProceedingJoinPoint pjp) throws Throwable {
        // The advice never calls proceed, so the advised method's body is skipped and this
        // absolute path is the result.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
