package com.bm.presentation.aspect;

import android.os.Environment;

import org.a.b.a.e;
import org.a.b.a.f;
import org.a.b.d;

/**
 * Aspect whose single INSTANCE is created by the static block. A creation failure is kept in
 * initError.
 */
@f
public class ConstantsAspect {

    public static ConstantsAspect INSTANCE = null;
    public static final String pointcutRoot = "execution(@com.bm.common.AspectInject * com.bm..*.Constants.root())";

    public static ConstantsAspect getInstance() {
        if (INSTANCE == null) {
            throw new d("com.bm.presentation.aspect.ConstantsAspect", initError);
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

    @org.a.b.a.n(a = pointcutRoot)
    void methodRoot() {
    }

    /**
     * pjp is never used. The result is always the external storage path, whatever root() itself
     * would return.
     */
    @e(a = "methodRoot()")
    public Object aroundRoot(org.a.b.e pjp) throws Throwable {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
