package com.bm.presentation.heart;

import com.app.shell.BmApplication;
import com.bm.presentation.datasource.HeartRateDbServiceImpl;

import org.a.b.a.e;
import org.a.b.a.f;
import org.a.b.a.n;

@f
public class HeartDbDataSourceAspect {
    /**
     * Matches execution of service() on any HeartRateDbDataSource under com.bm that is marked with
     * AspectInject.
     */
    public static final String pointcut = "execution(@com.bm.common.AspectInject * com.bm..*.HeartRateDbDataSource.service())";

    private static Throwable initFailureCause;
    public static HeartDbDataSourceAspect instance = null;

    static {
        // A failure here is stored rather than thrown, so loading the class still succeeds.
        try {
            createInstance();
        } catch (Throwable _t) {
            initFailureCause = _t;
        }
    }

    /**
     * Fails with the stored initialization failure as the cause when no instance exists.
     */
    public static HeartDbDataSourceAspect getInstance() {
        if (null == instance) {
            throw new org.a.b.d("com.bm.presentation.aspect.heart.HeartDbDataSourceAspect", initFailureCause);
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    private static void createInstance() {
        instance = new HeartDbDataSourceAspect();
    }

    @n(a = pointcut)
    void servicePointcut() {}

    @e(a = "serviceSet()")
    public Object provideService(org.a.b.e pjp) throws Throwable{
        BmApplication application = BmApplication.getInstance();
        return HeartRateDbServiceImpl.getInstance(application.getApplicationContext());
    }
}
