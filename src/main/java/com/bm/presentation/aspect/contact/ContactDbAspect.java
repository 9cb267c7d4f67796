/*
 * Supplies the ContactDbServiceImpl singleton to each no-argument service() method in com.bm that
 * carries @AspectInject and returns IContactDbService. The around advice skips proceed, so that
 * method's body never executes and its caller receives the shared implementation. The aspect
 * instance is created once in the static initializer, and getInstance throws
 * NoAspectBoundException with the saved cause if creation failed.
 */
package com.bm.presentation.aspect.contact;

import com.app.shell.BmApplication;
import com.bm.presentation.datasource.ContactDbServiceImpl;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ContactDbAspect {
    public static final String pointcut = "execution(@com.bm.common.AspectInject com.bm.data.datasource.db.contact.IContactDbService com.bm..*.service())";
    public static ContactDbAspect instance = null;
    private static Throwable initException;

    static {
        try {
            initialize();
        } catch (Throwable e) {
            initException = e;
        }
    }

    public static ContactDbAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.contact.ContactDbDataSourceAspect", initException);
        } else {
            return instance;
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    private static void initialize() {
        instance = new ContactDbAspect();
    }

    @Pointcut(pointcut)
    void serviceSet() {
    }

    @Around("serviceSet()")
    public Object aroundService(ProceedingJoinPoint pjp) throws Throwable {
        // ContactDbServiceImpl.getInstance retries creating its dao on every call until one
        // attempt succeeds.
        return ContactDbServiceImpl.getInstance(BmApplication.getInstance().getApplicationContext());
    }


}
